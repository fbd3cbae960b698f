/*
 * Handles a tap on a skin row: it packs the skin and the adapter's label into arguments, hides the
 * list choice and navigates the activity's nav_host to the detail destination.
 */
package ads;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.bradavel.mcpe.R;

import model.Skins;

/**
 * Opens the detail of a skin, in the colours of the list it was tapped in.
 */
public final class SkinClickListener implements View.OnClickListener {
    private final SkinAdapter adapter;
    private final Skins skin;

    public SkinClickListener(SkinAdapter adapter, Skins skin) {
        this.adapter = adapter;
        this.skin = skin;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        // The detail screen must read the skin under itemInfo and the label under screenTheme, so
        // these keys have to match what it looks up.
        arguments.putSerializable("itemInfo", skin);
        arguments.putString("screenTheme", adapter.getLabel());
        // The detail has its own title and back button; MainActivity.handleBackNavigation shows
        // the list choice again.
        adapter.getActivity().findViewById(R.id.categories).setVisibility(View.GONE);
        Navigation.findNavController(adapter.getActivity(), R.id.nav_host).navigate(R.id.fragmentItemInfo, arguments);
    }
}
