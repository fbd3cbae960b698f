package ui.boys;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradavel.mcpe.ui.boys.FragmentBoys;

import database.Query;
import database.ReadError;
import database.Reference;
import database.Snapshot;
import database.ValueListener;

import java.util.ArrayList;

import ktx.DatabaseExtensions;

import model.Skins;

import node.IndexedValue;
import node.NamedValue;

import path.KeyPath;

import platform.Platform;

public final class BoysViewModel extends ViewModel {
    public static final BoysViewModel NO_INSTANCE = null;
    /**
     * Static, so pages from every instance append to this one list, and it outlives the ViewModel.
     */
    public static ArrayList<Object> cachedSkins = new ArrayList<>();
    public MutableLiveData<ArrayList<Object>> skinsData;
    public final MutableLiveData<Boolean> mutableFirstLoad;
    public final MutableLiveData<Boolean> mutableHasMore;
    public final LiveData<Boolean> hasMore;
    public final LiveData<Boolean> firstLoad;
    public int page;
    public String lastKey;

    /**
     * refresh runs before page and lastKey are set, so this first call must pass true, which skips
     * startAt.
     */
    public BoysViewModel() {
        this.refresh(true);
        page = 1;
        lastKey = "";
        mutableFirstLoad = new MutableLiveData<>();
        firstLoad = mutableFirstLoad;
        mutableHasMore = new MutableLiveData<>();
        hasMore = mutableHasMore;
    }

    public final ArrayList<Object> loadSkins(final boolean firstLoad) {

        Query boysRef = DatabaseExtensions.database(Platform.INSTANCE).reference("skinsBoys").query();
        if (!firstLoad) {
            // Later pages continue from the key of the last child read.
            boysRef = boysRef.startAt(lastKey);
        }

        // Page size 16 matches the +16 step in BoysScrollListener.
        boysRef.limit(16).listen(new ValueListener() {
            @Override
            public void onData(Snapshot dataSnapshot) {
                Snapshot.Children children = (Snapshot.Children) dataSnapshot.children();
                while (children.val$a.hasNext()) {
                    NamedValue next = (NamedValue) children.val$a.next();
                    Reference child = children.this$0.reference.child(next.name.text);
                    IndexedValue value = IndexedValue.of(next.node);
                    cachedSkins.add(
                            new Skins(
                                    String.valueOf(new Snapshot(child.child("previewimg"), IndexedValue.of(value.node.childAt(new KeyPath("previewimg"))) ).value()),
                                    String.valueOf(new Snapshot(child.child("skinname"), IndexedValue.of(value.node.childAt(new KeyPath("skinname"))) ).value()),
                                    String.valueOf(new Snapshot(child.child("skindisplay"), IndexedValue.of(value.node.childAt(new KeyPath("skindisplay"))) ).value())
                            )
                    );
                    String key = child.key();
                    // After the loop this holds the batch's last key; an empty batch leaves it
                    // unchanged.
                    lastKey = key;
                }

                (firstLoad ? mutableFirstLoad : mutableHasMore).i(true);
                // Only a successful read clears the flag; onError leaves it set.
                FragmentBoys.isLoading = false;
            }

            @Override
            public void onError(ReadError error) {
                Log.w("mLog", "Failed to read value.", error.exception());
            }
        });

        // Returned before the listener runs; entries are appended to this same list later.
        return cachedSkins;
    }

    public final void refresh(final boolean firstLoad) {

        // A new LiveData is created only when none exists or page is above 1; observers of the
        // replaced instance stay on the old one.
        if (skinsData == null) {
            skinsData = new MutableLiveData<>();

        } else if (page > 1) {
            skinsData = new MutableLiveData<>();

        } else
            return;

        skinsData.j(loadSkins(firstLoad));
    }
}
