/*
 * Pages girls skins from the database node skinsGirls, sixteen at a time, into one static list
 * exposed through LiveData. refresh calls loadGirls, which starts the query and returns the shared
 * list; the listener appends each child as a Skins entry and keeps its key in lastKey as the
 * cursor for the next page. Paging state lives partly in static fields of FragmentGirls, which the
 * constructor resets and the listener clears.
 */
package girls;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradavel.mcpe.ui.girls.FragmentGirls;

import java.util.ArrayList;

import config.AppConfig;

import db.Databases;

import model.Skins;

import nodes.NamedChild;
import nodes.NodeView;

import paths.NodePath;

import realtime.DbError;
import realtime.DbQuery;
import realtime.DbReference;
import realtime.Snapshot;
import realtime.ValueListener;

public final class GirlsViewModel extends ViewModel {
  public static final GirlsViewModel instance = null;

  /**
   * Static; each new instance starts it afresh. Each page is appended here, and the same list
   * object is returned every time.
   */
  public static ArrayList<Object> cachedGirls = new ArrayList<>();

  public MutableLiveData<ArrayList<Object>> girlsLiveData;
  public int page;
  public String lastKey;
  public final MutableLiveData<Boolean> mutableLoading;
  public final LiveData<Boolean> loading;
  public final MutableLiveData<Boolean> mutableEmpty;
  public final LiveData<Boolean> empty;


  public final ArrayList<Object> loadGirls(boolean isFirstLaunch) {

    DbQuery mDatabase = Databases.get(AppConfig.app).reference("skinsGirls").query();

    // The first load reads from the start; later pages resume after the last key seen.
    DbQuery ref = (!isFirstLaunch) ? mDatabase.after(lastKey) : mDatabase;
    ref.limit(16).listen(new ValueListener() {
      @Override
      @SuppressLint("NotifyDataSetChanged")
      public void onData(Snapshot dataSnapshot) {
        Snapshot.ChildIterable childIterable = (Snapshot.ChildIterable) dataSnapshot.getChildren();
        while (childIterable.iterator.hasNext()) {
          NamedChild children = (NamedChild) childIterable.iterator.next();

          DbReference child = childIterable.snapshot.reference.child(children.name.key);
          NodeView value = NodeView.wrap(children.node);
          // Builds a Skins from the child's previewimg, skinname and skindisplay values, each
          // turned into text with String.valueOf.
          cachedGirls.add(new Skins(String.valueOf(new Snapshot(child.child("previewimg"),
                  NodeView.wrap(value.node.getChild(new NodePath("previewimg"))))
                  .getValue()),
                  String.valueOf(new Snapshot(child.child("skinname"),
                          NodeView.wrap(value.node.getChild(new NodePath("skinname"))))
                          .getValue()),
                  String.valueOf(new Snapshot(child.child("skindisplay"),
                          NodeView.wrap(value.node.getChild(new NodePath("skindisplay"))))
                          .getValue())
          ));

          // After the loop lastKey holds the final child's key, so the next page starts after it.
          GirlsViewModel.this.lastKey = child.getKey();
        }

        (isFirstLaunch ? GirlsViewModel.this.mutableLoading
                : GirlsViewModel.this.mutableEmpty).postValue(true);

        // Clearing the flag lets the scroll listener ask for another page; the first load signals
        // mutableLoading and later pages signal mutableEmpty, both with true.
        FragmentGirls.isLoading = false;
      }

      @Override
      public void onError(DbError error) {
        Log.w("mDatabase", "Failed to read value.", error.toException());
        // A failed later page takes back its step and clears the flag, so the next scroll asks
        // for it again.
        if (!isFirstLaunch) FragmentGirls.requestedCount -= 16;
        FragmentGirls.isLoading = false;
      }

    });
    // Returns the shared list object; the listener adds entries to it when data arrives.
    return  cachedGirls;
  }

  public final void   refresh(boolean isFirstLaunch) {
    MutableLiveData<ArrayList<Object>> liveData;

    // A new LiveData is built when none exists or page is above 1; with an existing LiveData and
    // page 1 or less nothing is loaded.
    if (this.girlsLiveData == null) {
      liveData = new MutableLiveData<>();
    } else {
      if (this.page > 1) {
        liveData = new MutableLiveData<>();
      } else {
        return;
      }
    }
    this.girlsLiveData = liveData;
     liveData.setValue(loadGirls(isFirstLaunch));
  }

  public GirlsViewModel() {
    // A new view model (a new main screen) starts its list and the paging state afresh.
    cachedGirls = new ArrayList<>();
    FragmentGirls.requestedCount = 16;
    FragmentGirls.isLoading = false;
    // refresh runs before page and lastKey are assigned; girlsLiveData is still null, so a
    // LiveData is built and the first-launch query ignores lastKey.
    refresh(true);
    this.page = 1;
    this.lastKey = "";
    this.mutableLoading = new MutableLiveData<>();
    this.loading = this.mutableLoading;
    this.mutableEmpty = new MutableLiveData<>();
    this.empty = this.mutableEmpty;
  }
}
