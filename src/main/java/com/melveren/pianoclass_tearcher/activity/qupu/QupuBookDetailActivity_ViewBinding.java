/*
 * Butter Knife binding that attaches the views of a QupuBookDetailActivity to its fields and
 * routes clicks and check changes to its handler methods. The constructor looks up each id under a
 * source view, casts it to the field's type and stores it on the activity. Views that get a
 * listener are also kept in this object's private fields so unbind can detach them later. unbind
 * may run only once: it drops the target, nulls every bound field on the activity, and then
 * removes each listener.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

/**
 * 曲谱详情
 */
public class QupuBookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private QupuBookDetailActivity target;

    /**
     * Views that received a listener, kept only so unbind can remove it. Views that are only
     * assigned to fields are not held here.
     */
    private View tvRightView;
    private View ivRightView;
    private View tvMidiView;
    private View tvMp3View;
    private View rb1View;
    private View llBackView;
    private View ivPlayCloseView;
    private View flMidiView;
    private View flShipinView;
    private View flMp3View;
    private View flJiepaiView;

    /**
     * Searches from the window's decor view, so the activity must already have set its content
     * view, or the first required lookup fails.
     */
    public QupuBookDetailActivity_ViewBinding(QupuBookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of the wrong type makes Butter Knife throw,
     * and the error names the field or method given in the description string.
     */
    public QupuBookDetailActivity_ViewBinding(final QupuBookDetailActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);


        // tv_right is both a field and a click target, so the raw view is looked up once, cast for
        // the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until a re-enable
        // post has run on the main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });


        // The field ivRight2 is bound to the id tv_right2 and typed as a TextView.
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'ivRight2'", TextView.class);

        // iv_right routes to onViewivClicked, which is a different handler from the one tv_right
        // uses.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewivClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewivClicked();
            }
        });

        target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);


        target.ivPianoConnection = Utils.findRequiredViewAsType(source, R.id.iv_piano_connection, "field 'ivPianoConnection'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CheckBox.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
        // rlPlay stays a plain View with no cast. The same holds for the other
        // findRequiredView-only fields further down.
        target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");

        // tv_midi and tv_mp3 both call onCheckBoxChanged with the button itself, so the handler
        // must tell them apart from that view. The new checked state p1 is not passed on, and the
        // call happens on both checking and unchecking.
        view = Utils.findRequiredView(source, R.id.tv_midi, "field 'tvMidi' and method 'onCheckBoxChanged'");
        target.tvMidi = Utils.castView(view, R.id.tv_midi, "field 'tvMidi'", CheckBox.class);
        tvMidiView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckBoxChanged(p0);
            }
        });


        // tv_shipin and tv_jiepai are bound as CheckBox fields but get no listener here, unlike
        // tv_midi and tv_mp3.
        target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.tv_mp3, "field 'tvMp3' and method 'onCheckBoxChanged'");
        target.tvMp3 = Utils.castView(view, R.id.tv_mp3, "field 'tvMp3'", CheckBox.class);
        tvMp3View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckBoxChanged(p0);
            }
        });


        target.tvJiepai = Utils.findRequiredViewAsType(source, R.id.tv_jiepai, "field 'tvJiepai'", CheckBox.class);


        // These two ids come from the feature_course module's R class, not this app's, so the
        // inflated layout must contain those views.
        target.tvCode = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvCode1 = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code1, "field 'tvCode1'", TextView.class);

        target.app_video_box = Utils.findRequiredView(source, R.id.app_video_box, "field 'app_video_box'");
        target.fl_full = Utils.findRequiredView(source, R.id.fl_full, "field 'fl_full'");
        target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
        target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");

        target.rgAudio = Utils.findRequiredView(source, R.id.rg_audio, "field 'rgAudio'");
        target.tvYidiao = Utils.findRequiredViewAsType(source, R.id.tv_yidiao, "field 'tvYidiao'", CheckBox.class);
        target.tvXunhuan = Utils.findRequiredViewAsType(source, R.id.tv_xunhuan, "field 'tvXunhuan'", CheckBox.class);

        // rb_1 is bound both as a RadioButton field and as a click that passes the clicked view to
        // onAddClicked.
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onAddClicked'");
        target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
        rb1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked(p0);
            }
        });

        target.bottomSheetFrame = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_frame, "field 'bottomSheetFrame'", FrameLayout.class);

        // ll_back has no field. Only its click handler is bound, so llBackView is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });


        // iv_play_close likewise has a handler but no field, and it calls the no-argument
        // onCloseClicked.
        view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onCloseClicked'");
        ivPlayCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });

        // The four fl_ containers share the onViewClicked(View) overload. That is separate from
        // the no-argument onViewClicked used by tv_right, and the handler receives the tapped
        // container as p0.
        view = Utils.findRequiredView(source, R.id.fl_midi, "method 'onViewClicked'");
        flMidiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_shipin, "method 'onViewClicked'");
        flShipinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_mp3, "method 'onViewClicked'");
        flMp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_jiepai, "method 'onViewClicked'");
        flJiepaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops target before anything else, so a repeated call throws instead of running the clearing
     * steps again.
     */
    @Override
    public void unbind() {
        QupuBookDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field that the constructor assigned on the activity.
        target.toolbarTitle = null;
        target.viewPage = null;
        target.tvPages = null;

        target.tvRight = null;
        target.ivRight2 = null;
        target.ivRight = null;
        target.flRight = null;

        target.ivPianoConnection = null;
        target.tvName = null;
        target.tvPlay = null;
        target.tvPlayTime = null;
        target.rlPlay = null;
        target.tvMidi = null;
        target.tvShipin = null;
        target.tvMp3 = null;
        target.tvJiepai = null;

        target.tvCode = null;
        target.tvCode1 = null;

        target.app_video_box = null;
        target.fl_full = null;
        target.app_video_top_box = null;
        target.app_video_finish = null;

        target.rgAudio = null;
        target.tvYidiao = null;
        target.tvXunhuan = null;
        target.rb_1 = null;

        target.bottomSheetFrame = null;


        // Releases the listener views after the field nulls. Each reference is non-null here
        // because the constructor sets all eleven. Click views get a null OnClickListener, and the
        // two CompoundButtons get a null OnCheckedChangeListener.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        ivRightView.setOnClickListener(null);
        ivRightView = null;

        ((CompoundButton) tvMidiView).setOnCheckedChangeListener(null);
        tvMidiView = null;

        ((CompoundButton) tvMp3View).setOnCheckedChangeListener(null);
        tvMp3View = null;

        rb1View.setOnClickListener(null);
        rb1View = null;

        llBackView.setOnClickListener(null);
        llBackView = null;

        ivPlayCloseView.setOnClickListener(null);
        ivPlayCloseView = null;

        flMidiView.setOnClickListener(null);
        flMidiView = null;

        flShipinView.setOnClickListener(null);
        flShipinView = null;

        flMp3View.setOnClickListener(null);
        flMp3View = null;

        flJiepaiView.setOnClickListener(null);
        flJiepaiView = null;
    }
}
