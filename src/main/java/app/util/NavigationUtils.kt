package app.util

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.Callable

object NavigationUtils {
    /**
     * Finds the [NavController] of the nearest [NavHostFragment] among the [fragment], its
     * parents and their primary navigation fragments. Otherwise the [NavController] is looked
     * up from the fragment's view or, for a [DialogFragment], from its dialog window.
     *
     * @param fragment The Fragment to find the [NavController] for
     * @return The [NavController] associated with the `fragment`
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController {
        var currentFragment: Fragment? = fragment
        while (currentFragment != null) {
            // The fragment itself is checked before the primary fragment of its manager.
            if (currentFragment is NavHostFragment) {
                return currentFragment.navController
            }
            // A NavHostFragment set as primary in the manager holding currentFragment also counts,
            // even though it is not an ancestor.
            val primaryNavFragment: Fragment? =
                currentFragment.parentFragmentManager.primaryNavigationFragment
            if (primaryNavFragment is NavHostFragment) {
                return primaryNavFragment.navController
            }
            currentFragment = currentFragment.parentFragment
        }

        // Reached only when no NavHostFragment was found. The lookup walks up the view tree and
        // throws if no NavController is set there.
        val view: View? = fragment.view
        if (view != null) {
            return Navigation.findNavController(view)
        }

        // Reached only without a fragment view. A dialog's content sits in its own window, so its
        // decor view is searched.
        val dialogFragment = fragment as? DialogFragment
        val dialogView: Window? = dialogFragment?.dialog?.window
        if (dialogView != null) {
            return Navigation.findNavController(dialogView.decorView)
        } else {
            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }

    /**
     * Returns the first view with the given [id] found below one of the direct children
     * of this view, or null if this is not a [ViewGroup] or no such view exists.
     */
    @JvmStatic
    fun findChildViewById(view: View?, id: Int): View? {
        if (view !is ViewGroup) return null
        // findViewById on each child can also match that child; this view itself is never checked.
        for (i in 0 until view.childCount) {
            val child: View? = view.getChildAt(i).findViewById(id)
            if (child != null) return child
        }
        return null
    }

    // Runs the task under the calling identity; a SecurityException is passed on to the caller.
    @JvmStatic
    fun runAsCallerInline(task: Callable<*>): Any? = task.call()
}
