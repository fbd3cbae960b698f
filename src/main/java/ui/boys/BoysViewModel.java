package ui.boys;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradavel.mcpe.ui.boys.FragmentBoys;

import config.AppConfig;

import db.Databases;

import java.util.ArrayList;

import model.Skins;

import nodes.NamedChild;
import nodes.NodeView;

import paths.NodePath;

import realtime.DbError;
import realtime.DbQuery;
import realtime.DbReference;
import realtime.Snapshot;
import realtime.ValueListener;

public final class BoysViewModel extends ViewModel {
    public static final BoysViewModel NO_INSTANCE = null;
    /**
     * Static; each new instance starts it afresh, and its pages append to this one list.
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
     * after.
     */
    public BoysViewModel() {
        // A new view model (a new main screen) starts its list and the paging state afresh.
        cachedSkins = new ArrayList<>();
        FragmentBoys.loadLimit = 16;
        FragmentBoys.isLoading = false;
        this.refresh(true);
        page = 1;
        lastKey = "";
        mutableFirstLoad = new MutableLiveData<>();
        firstLoad = mutableFirstLoad;
        mutableHasMore = new MutableLiveData<>();
        hasMore = mutableHasMore;
    }

    public final ArrayList<Object> loadSkins(final boolean firstLoad) {

        DbQuery boysRef = Databases.get(AppConfig.app).reference("skinsBoys").query();
        if (!firstLoad) {
            // Later pages continue from the key of the last child read.
            boysRef = boysRef.after(lastKey);
        }

        // Page size 16 matches the +16 step in BoysScrollListener.
        boysRef.limit(16).listen(new ValueListener() {
            @Override
            public void onData(Snapshot dataSnapshot) {
                Snapshot.ChildIterable children = (Snapshot.ChildIterable) dataSnapshot.getChildren();
                while (children.iterator.hasNext()) {
                    NamedChild next = (NamedChild) children.iterator.next();
                    DbReference child = children.snapshot.reference.child(next.name.key);
                    NodeView value = NodeView.wrap(next.node);
                    cachedSkins.add(
                            new Skins(
                                    String.valueOf(new Snapshot(child.child("previewimg"), NodeView.wrap(value.node.getChild(new NodePath("previewimg"))) ).getValue()),
                                    String.valueOf(new Snapshot(child.child("skinname"), NodeView.wrap(value.node.getChild(new NodePath("skinname"))) ).getValue()),
                                    String.valueOf(new Snapshot(child.child("skindisplay"), NodeView.wrap(value.node.getChild(new NodePath("skindisplay"))) ).getValue())
                            )
                    );
                    String key = child.getKey();
                    // After the loop this holds the batch's last key; an empty batch leaves it
                    // unchanged.
                    lastKey = key;
                }

                (firstLoad ? mutableFirstLoad : mutableHasMore).postValue(true);
                // Clears the flag so scrolling may request another page.
                FragmentBoys.isLoading = false;
            }

            @Override
            public void onError(DbError error) {
                Log.w("mLog", "Failed to read value.", error.toException());
                // A failed later page takes back its step and clears the flag, so the next scroll
                // asks for it again.
                if (!firstLoad) FragmentBoys.loadLimit -= 16;
                FragmentBoys.isLoading = false;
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

        skinsData.setValue(loadSkins(firstLoad));
    }
}
