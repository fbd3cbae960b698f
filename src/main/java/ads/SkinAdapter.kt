/*
 * Shows a mixed list of skin entries and ad slots in a RecyclerView. getItemViewType gives type 1
 * to each ModelAd element and 0 to anything else. onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts the element back to Skins or ModelAd. Skin rows get a
 * title, an image loaded by Glide from the model's URL and a click listener built from this
 * adapter and the model. Ad rows inflate a native ad layout, fill it through populateNativeAdView
 * and put it into the holder's frame. activity must be non-null once rows are created or bound.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.bradavel.mcpe.R
import com.bradavel.mcpe.databinding.AdContainerBinding
import com.bradavel.mcpe.databinding.RecyclerItemBinding
import model.ModelAd
import model.Skins

class SkinAdapter(val activity: Activity?, var recyclerList: List<Any>, val label: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Registers each asset view from its layout id before filling it, and binds the ad last with
     * setNativeAd. The layout must contain all five ids and the ad must have media content, since
     * both are dereferenced with !!.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
        // A missing body or call to action becomes INVISIBLE, so the view still holds its space in
        // the layout.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // A missing icon becomes GONE instead, so it takes no space.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        val videoController = nativeAd.mediaContent!!.videoController
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
        }
    }

    /**
     * Branches on the holder's type rather than the element. This relies on getItemViewType and
     * onCreateViewHolder having produced the matching holder class for position p.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") p: Int) {
        when (holder.getItemViewType()) {
            0 -> {
                val skinHolder: SkinViewHolder = holder as SkinViewHolder
                val skinsModel: Skins = recyclerList[p] as Skins

                skinHolder.binding.recyclerTitle.text = skinsModel.title

                Glide.with(activity!!)
                    .load(skinsModel.imageUrl)
                    .into(skinHolder.binding.recyclerImage)

                // A new listener is set on every bind, replacing the one left from the previous
                // element when the row is recycled.
                skinHolder.binding.root.setOnClickListener(SkinClickListener(this, skinsModel))
            }
            1 -> {
                val itemHolder: AdViewHolder = holder as AdViewHolder
                val nativeModel: ModelAd = recyclerList[p] as ModelAd
                try {
                    // With a null parent, the layout parameters of the ad layout's root are not
                    // resolved against the frame it is later added to.
                    val adView: NativeAdView = (activity!!.layoutInflater
                        .inflate(R.layout.ad_unified, null) as NativeAdView?)!!
                    // No native ad is loaded here, so this fails and the error is logged below
                    val nativeAd: NativeAd? = null
                    populateNativeAdView(nativeAd!!, adView)
                    // Clearing the frame first stops a recycled holder from keeping an earlier ad
                    // view beside the new one.
                    itemHolder.binding.adFrame.removeAllViews()
                    itemHolder.binding.adFrame.addView(adView)
                    // The progress indicator is hidden only after a view is in place; if any step
                    // above throws, it stays visible.
                    itemHolder.binding.progressCircular.visibility = View.GONE
                } catch (e: Exception) {
                    Log.e("mLog", "Exception: $e")
                }
            }
        }
    }

    /**
     * Types match getItemViewType: 0 gives a SkinViewHolder over recycler_item, and 1 gives an
     * AdViewHolder over ad_container. Both inflate with attachToRoot false because RecyclerView
     * attaches the rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.recycler_item, parent, false)
                val holder: RecyclerView.ViewHolder = SkinViewHolder(view)
                return holder
            }
            1 -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.ad_container, parent, false)
                val holder: RecyclerView.ViewHolder = AdViewHolder(view)
                return holder
            }
        }
        return null!!
    }

    override fun getItemCount(): Int {
        return recyclerList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, the list [Skins, ModelAd, Skins] gives types 0, 1, 0.
        return if (recyclerList[position] is ModelAd) 1 else 0
    }

    inner class SkinViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: RecyclerItemBinding = RecyclerItemBinding.bind(view)
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: AdContainerBinding = AdContainerBinding.bind(view)
    }


}
