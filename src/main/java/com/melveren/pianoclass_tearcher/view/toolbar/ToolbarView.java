/*
 * Toolbar compound view with a back area, a title and a right-hand text menu, inflated into itself
 * at construction. It registers itself as the click listener of all three children. Back and title
 * clicks go to a ToolbarClickListener and menu clicks go to a separate MenuClickListener, so a
 * caller can set either one on its own. Title and menu text are set through setters, and the
 * getters expose the children for further styling.
 */
package com.melveren.pianoclass_tearcher.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;

public class ToolbarView extends RelativeLayout implements View.OnClickListener {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RelativeLayout mBack;
    private TextView mTitle;
    private MenuClickListener mMenuClickListener;

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
    }

    private ToolbarClickListener mToolbarClickListener;
    private TextView mRightMenu;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public void setToolbarClickListener(ToolbarClickListener toolbarClickListener) {
        mToolbarClickListener = toolbarClickListener;
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root and attaching on, inflate returns this view itself, so view and
        // getView refer to the toolbar rather than to a separate child.
        view = mLayoutInflater.inflate(R.layout.layout_toolbar_view, this);
        initView(view);
    }

    private void initView(View view) {
        mBack = view.findViewById(R.id.ll_back);
        mTitle = view.findViewById(R.id.toolbar_title);
        mRightMenu = view.findViewById(R.id.tvMenu);
        mBack.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mRightMenu.setOnClickListener(this);
    }

    public TextView getTitle() {
        return mTitle;
    }

    public RelativeLayout getBack() {
        return mBack;
    }

    public View getView() {
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Showing the menu is tied to setting its text; nothing here hides it again.
     */
    public void setMenu(String menu) {
        mRightMenu.setVisibility(VISIBLE);
        mRightMenu.setText(menu);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by child id. Each branch checks its listener for null, so an unset listener
        // just drops the click, and ids of other views fall through without effect.
        switch (v.getId()) {
            case R.id.ll_back:
                if (mToolbarClickListener != null) {
                    mToolbarClickListener.onBackClick();
                }
                break;
            case R.id.toolbar_title:
                if (mToolbarClickListener != null) {
                    mToolbarClickListener.onTitleClick();
                }
                break;
            case R.id.tvMenu:
                if (mMenuClickListener != null) {
                    mMenuClickListener.onMenuClick();
                }
                break;
        }
    }

    public interface ToolbarClickListener {
        void onBackClick();

        void onTitleClick();
    }

    public interface MenuClickListener {
        void onMenuClick();
    }
}
