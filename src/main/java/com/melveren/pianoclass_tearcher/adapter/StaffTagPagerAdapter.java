/*
 * ViewPager adapter where each page shows a DoodleView that GraffitiHelp builds from the item's
 * cover. instantiateItem inflates a page layout, reuses the cached doodle view for that position
 * or creates one, and sizes it to the screen width, narrowed on pads. It then adds the content
 * layout to the pager. destroyItem detaches the doodle view so the cached instance can be placed
 * in a later page. Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages from
 * the cache.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.hzw.doodle.DoodleView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.utils.GraffitiHelp;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;

import java.util.HashMap;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class StaffTagPagerAdapter extends PagerAdapter {

    private List<MusicListBean> mListViews;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Doodle views are cached by page position so that drawings survive paging. Entries are
     * cleared when setmListViews swaps the list.
     */
    private final HashMap<Integer, DoodleView> viewHashMap = new HashMap<>();
    private GraffitiHelp graffitiHelp;

    public StaffTagPagerAdapter() {
    }

    public StaffTagPagerAdapter(Context context, List<MusicListBean> mListViews, GraffitiHelp graffitiHelp) {
        this.mListViews = mListViews;
        this.graffitiHelp = graffitiHelp;
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns null for a position that has not been instantiated, or for any position after
     * setmListViews cleared the cache.
     */
    public DoodleView getDoodleView(int position) {
        return viewHashMap.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Positions at or beyond the current list end return at once. For example, after the list
        // shrinks from 5 to 3, destroying position 4 leaves its view in the container.
        if (position > mListViews.size() - 1) {
            return;
        }
        // The object is the ll_dooble_content layout returned by instantiateItem. Its doodle view
        // is removed so it has no parent when the same cached view is added to a new page.
        if (object instanceof LinearLayout) {
            DoodleView view = viewHashMap.get(position);
            ((LinearLayout) object).removeView(view);
        }
        container.removeView((View) object);
    }

    public void setmListViews(List<MusicListBean> lists) {
        mListViews = lists;
        viewHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Every page reports POSITION_NONE, so each notifyDataSetChanged destroys and re-instantiates
     * all pages. Cached doodle views keep their drawings unless the cache was cleared.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the inflated tree takes no layout params from the pager.
        View inflate = mLayoutInflater.inflate(R.layout.item_layout_qupu,null);
        LinearLayout ll_dooble_content = inflate.findViewById(R.id.ll_dooble_content);


        DoodleView dooleView = viewHashMap.get(position);
        if (dooleView == null) {
            dooleView = graffitiHelp.createDoodleView(mListViews.get(position).getCover());
            viewHashMap.put(position, dooleView);
        }
        // Cleared first so a re-instantiated page holds only the one doodle view.
        ll_dooble_content.removeAllViews();
        ll_dooble_content.addView(dooleView);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        //如果是平板，将屏幕宽度减去两边各50dp
        if (PkgUtil.isPad(mContext)) {
            // On pads the size100 dimension is subtracted; for example, a 1200 px screen with
            // size100 at 200 px gives a 1000 px wide view.
            screenWidth = screenWidth - mContext.getResources().getDimensionPixelOffset(R.dimen.size100);
        }
        // addView just above gives the doodle view LinearLayout params, so this cast holds.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dooleView.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = screenWidth;
        layoutParams.gravity = Gravity.CENTER;

        dooleView.setLayoutParams(layoutParams);
        // ll_dooble_content is taken out of its inflated parent because a view can have only one
        // parent. The rest of the inflated tree is discarded.
        ViewGroup parent = (ViewGroup) ll_dooble_content.getParent();
        if (parent != null) {
            parent.removeView(ll_dooble_content);
        }
        // Inserted at index 0. The content layout itself is the page key that isViewFromObject
        // matches.
        container.addView(ll_dooble_content, 0);
        return ll_dooble_content;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
