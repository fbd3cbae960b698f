/*
 * Shows one skin's detail screen. It reads a serialized Skins item from the fragment arguments,
 * binds the inflated views into a DialogBinding, tints the buttons by a theme string and draws the
 * skin in 3D on an OpenGL surface. All setup happens in onCreateView, and Glide fetches the skin
 * image asynchronously. Downloads go through startDownload: the activity-scoped ItemInfoViewModel
 * does the work and a DownloadObserver reflects its state in a dialog. The listeners receive this
 * fragment, and the pause and speed listeners also receive the binding, so the public fields here
 * are state they can reach; binding is only non-null between onCreateView and onDestroyView.
 */
package com.bradavel.mcpe.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bradavel.mcpe.MainActivity
import com.bradavel.mcpe.R
import model.Skins
import binding.DialogBinding
import app.dialog.ActionClickListener
import app.dialog.DownloadObserver
import app.dialog.ImageLoadListener
import app.dialog.ItemInfoViewModel
import app.dialog.PlayClickListener
import app.dialog.SpeedClickListener
import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView
import app.model.SkinRenderer
import app.util.NavigationUtils

class FragmentItemInfo : Fragment() {
    /**
     * Stays null until onCreateView creates the SkinRenderer, so code that reads it before then
     * sees null.
     */
    @JvmField var skinTexture: SkinRenderer? = null
    /**
     * Assigned from the item's link in onCreateView; startDownload reads it, so a download must
     * not start before the view is created.
     */
    lateinit var skinLink: String
    lateinit var skinName: String
    /**
     * Rotation flags start with fast rotation off and automatic rotation on.
     */
    @JvmField var fastRotation = false
    @JvmField var autoRotate = true
    /**
     * Filled from the "screenTheme" argument; a missing value becomes the text "null" through
     * toString, which matches no theme branch, so the layout's own colors stay.
     */
    lateinit var FRAGMENT_THEME: String
    /**
     * Set once every required view is found, and cleared in onDestroyView.
     */
    var binding: DialogBinding? = null
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    var viewModel: ItemInfoViewModel? = null

    /**
     * Registered at construction because registerForActivityResult must be called before the
     * fragment is created; the result is ignored, and the download starts.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { startDownload() }

    /** Shows the download dialog, which follows the view model's download state. */
    private fun startDownload() {
        val dialogView = layoutInflater.inflate(R.layout.download_dialog, null)
        // show() displays the dialog at once; the dialog is handed to the observer so download
        // updates can act on it.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).show()
        viewModel!!.download(skinLink, skinName)
        // The observer is bound to the fragment's lifecycle, not the view's, and each call
        // registers another observer on the same LiveData.
        viewModel!!.downloaded.observe(this, DownloadObserver(dialogView.findViewById(R.id.statusText),
            dialogView.findViewById(R.id.icon), dialogView.findViewById(R.id.progressBar), dialog, this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_item_info, container, false)

        // Each lookup yields null when the layout has no view with that id, and the checks below
        // reject that.
        val backBtn = NavigationUtils.findChildViewById(view, R.id.backBtn) as ImageView?
        val downloadBtn = NavigationUtils.findChildViewById(view, R.id.downloadBtn) as Button?
        val guideline = NavigationUtils.findChildViewById(view, R.id.guideline) as Guideline?
        val itemTitle = NavigationUtils.findChildViewById(view, R.id.itemTitle) as TextView?
        val linearLayout = NavigationUtils.findChildViewById(view, R.id.linearLayout) as LinearLayout?
        val pauseBtn = NavigationUtils.findChildViewById(view, R.id.pauseBtn) as Button?
        val questionImg = NavigationUtils.findChildViewById(view, R.id.questionImg) as ImageView?
        val questionText = NavigationUtils.findChildViewById(view, R.id.questionText) as TextView?
        val speedBtn = NavigationUtils.findChildViewById(view, R.id.speedBtn) as Button?
        val surfaceView = NavigationUtils.findChildViewById(view, R.id.surfaceView) as SkinGLSurfaceView?

        if (backBtn == null) {
            // The checks run in field order, so only the first missing view is reported; for
            // example, a layout lacking speedBtn fails with a message naming speedBtn's resource
            // name.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.backBtn)))
        } else if (downloadBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.downloadBtn)))
        } else if (guideline == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline)))
        } else if (itemTitle == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itemTitle)))
        } else if (linearLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.linearLayout)))
        } else if (pauseBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pauseBtn)))
        } else if (questionImg == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.questionImg)))
        } else if (questionText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.questionText)))
        } else if (speedBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.speedBtn)))
        } else if (surfaceView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.surfaceView)))
        } else {
            // The root view must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            this.binding = DialogBinding(
                view as ConstraintLayout,
                backBtn,
                downloadBtn,
                guideline,
                itemTitle,
                linearLayout,
                pauseBtn,
                questionImg,
                questionText,
                speedBtn,
                surfaceView
            )
            this.viewModel =
                ViewModelProvider(requireActivity()).get(ItemInfoViewModel::class.java)
            // The runtime check only applies on API 23 and later, where the permission is not
            // granted at install time; the result of request code 1 goes to the activity, not to
            // this fragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
            // This cast is non-nullable, so a missing bundle or missing "itemInfo" entry throws
            // here.
            val itemInfo = arguments?.getSerializable("itemInfo") as Skins
            val extras = arguments
            if (extras != null) {
                this.FRAGMENT_THEME = arguments?.getString("screenTheme").toString()
                itemTitle.text = itemInfo.title
                // Both !! assertions throw NullPointerException when the item has no link or no
                // title.
                skinLink = itemInfo.link!!
                skinName = itemInfo.title!!
                // an item without an image url is rejected
                itemInfo.imageUrl!!
                // "Mix" uses the same blue resources as "Boys"; any other theme string leaves the
                // defaults.
                when (FRAGMENT_THEME) {
                    "Girls" -> {
                        backBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_violet))
                        itemTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_violet))

                        speedBtn.setBackgroundResource(R.drawable.btn_dark_violet_back)
                        pauseBtn.setBackgroundResource(R.drawable.btn_dark_violet_back)
                        downloadBtn.setBackgroundResource(R.drawable.btn_light_violet_back)
                    }

                    "Boys" -> {
                        backBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))
                        itemTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))

                        speedBtn.setBackgroundResource(R.drawable.btn_dark_blue_back)
                        pauseBtn.setBackgroundResource(R.drawable.btn_dark_blue_back)
                        downloadBtn.setBackgroundResource(R.drawable.btn_light_blue_back)
                    }

                    "Animals" -> {
                        backBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_green))
                        itemTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_green))

                        speedBtn.setBackgroundResource(R.drawable.btn_light_green_back)
                        pauseBtn.setBackgroundResource(R.drawable.btn_light_green_back)
                        downloadBtn.setBackgroundResource(R.drawable.btn_light_blue_back)
                    }

                    "Mix" -> {
                        backBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))
                        itemTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))

                        speedBtn.setBackgroundResource(R.drawable.btn_dark_blue_back)
                        pauseBtn.setBackgroundResource(R.drawable.btn_dark_blue_back)
                        downloadBtn.setBackgroundResource(R.drawable.btn_light_blue_back)
                    }
                }
            }
            // Back, download and the two question views share one listener class, told apart by
            // the integer passed with the fragment.
            backBtn.setOnClickListener(ActionClickListener(this, 0))
            pauseBtn.setOnClickListener(PlayClickListener(this, this.binding!!))
            speedBtn.setOnClickListener(SpeedClickListener(this, this.binding!!))
            downloadBtn.setOnClickListener(ActionClickListener(this, 1))
            questionImg.setOnClickListener(ActionClickListener(this, 2))
            questionText.setOnClickListener(ActionClickListener(this, 3))

            val playerSkin = skinLink
            this.skinTexture = SkinRenderer(requireActivity(), R.drawable.empty, false)
            // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil; GLSurfaceView requires the config chooser to be set before setRenderer.
            surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            surfaceView.holder.setFormat(PixelFormat.OPAQUE)
            // This second call replaces the OPAQUE format, so the surface is translucent, and with
            // setZOrderOnTop transparent pixels show the layout behind the model.
            surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
            surfaceView.setZOrderOnTop(true)
            surfaceView.setRenderer(this.skinTexture, resources.displayMetrics.density)
            // Continuous mode redraws on every frame instead of waiting for requestRender.
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
            // the skin texture is handed to the renderer by the listener once loaded
            Glide.with(this).asBitmap().load(playerSkin).listener(ImageLoadListener(this))
                .submit()
            // The ?. chain skips the assignment when either the renderer or its model is null.
            this.skinTexture?.model?.mirrored = true
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // passing true makes it intercept back presses immediately.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Pops this destination first, then hands the hosting activity to
                        // handleBackNavigation.
                        NavigationUtils.findNavController(this@FragmentItemInfo).popBackStack()
                        MainActivity().handleBackNavigation(requireActivity())
                    }
                })
            return view
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so dropping the binding releases the views
        // it holds.
        this.binding = null
    }

    companion object {
        /**
         * Compile-time constant 0, reachable as FragmentItemInfo.NO_REQUEST_CODE; the permission
         * request in onCreateView passes 1, not this value.
         */
        const val NO_REQUEST_CODE = 0
    }
}
