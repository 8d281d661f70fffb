/*
 * Returns a ViewDataBinding for a layout id and its inflated root view, but only when the view's
 * tag names that same layout with the suffix _0; otherwise it returns null. getLayoutId maps such
 * a tag back to its layout id, and an unknown tag gives 0.
 */
package androidx.databinding;

import android.view.View;

import com.jalnenor.FeedbackItemBindingImpl;
import com.jalnenor.GroupItemBindingImpl;
import com.jalnenor.VodItemBinding;
import com.solrenix.film.main.R;

/** What the data-binding compiler generates for the app: the binding of each data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_cinema_source_popup && "layout/item_cinema_source_popup_0".equals(view.getTag())) {
            return new com.databinding.CinemaSourceItemBinding(view);
        }
        if (layoutId == R.layout.item_feedback && "layout/item_feedback_0".equals(view.getTag())) {
            return new FeedbackItemBindingImpl(view);
        }
        if (layoutId == R.layout.item_group && "layout/item_group_0".equals(view.getTag())) {
            return new GroupItemBindingImpl(view);
        }
        // This catches any remaining item_vod_ layout, for example item_vod_detail_episode with
        // the tag "layout/item_vod_detail_episode_0". The layoutId != 0 test runs first because
        // getResourceEntryName throws for an id that has no resource.
        if (layoutId != 0 && ("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(view.getTag())
                && view.getTag().toString().startsWith("layout/item_vod_")) {
            return new VodItemBinding(view);
        }
        return null;
    }

    /**
     * Layouts with several root views never get a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_cinema_source_popup_0".equals(tag)) return R.layout.item_cinema_source_popup;
        if ("layout/item_group_0".equals(tag)) return R.layout.item_group;
        if ("layout/item_vod_source_detail_0".equals(tag)) return R.layout.item_vod_source_detail;
        if ("layout/item_vod_detail_episode_0".equals(tag)) return R.layout.item_vod_detail_episode;
        if ("layout/item_vod_detail_commentary_0".equals(tag)) return R.layout.item_vod_detail_commentary;
        return "layout/item_feedback_0".equals(tag) ? R.layout.item_feedback : 0;
    }

    /**
     * BR id 4 is the only one with a name, "item"; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 4 ? "item" : null;
    }
}
