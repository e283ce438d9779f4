/*
 * Compound view that inflates a lesson video layout into itself and exposes a RecyclerView for the
 * video list and an add button. The constructors chain to the three-argument one, which inflates
 * the layout and then looks up the children, so every getter and setter below relies on that
 * having run. Clicks on the button go to an optional LessonsVideoViewListener, and canEdit decides
 * whether the button is shown.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;

public class LessonsVideoView extends RelativeLayout implements LessonsView{
    private final LayoutInflater mLayoutInflater;
    private final View view;
    private LessonsVideoViewListener mLessonsVideoViewListener;
    private RecyclerView videoRecycler;
    private Button btnAddVideo;

    public RecyclerView getVideoRecycler() {
        return videoRecycler;
    }

    public void setLessonsVideoViewListener(LessonsVideoViewListener lessonsVideoViewListener) {
        mLessonsVideoViewListener = lessonsVideoViewListener;
    }

    /**
     * Callback for the add button, invoked only when a listener has been registered.
     */
    public interface LessonsVideoViewListener{
        public void addVideoClick();
    }
    public LessonsVideoView(Context context) {
        this(context,null);
    }

    public LessonsVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, which is why findViewById on this finds them in initView.
        view = mLayoutInflater.inflate(R.layout.layout_lessons_video,this);
        initView();
    }

    /**
     * Each call adds the decoration to the RecyclerView's existing list, so repeated calls with a
     * decoration stack them; a null decoration skips that step.
     */
    public void setVideoListAdapter(RecyclerView.ItemDecoration decor,RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter){
        if (decor != null) {
            videoRecycler.addItemDecoration(decor);
        }
        videoRecycler.setLayoutManager(manager);
        videoRecycler.setAdapter(adapter);
    }
    public void setVideoListAdapter(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter){
        setVideoListAdapter(null,manager,adapter);
    }

    private void initView() {
        btnAddVideo = (Button) this.findViewById(R.id.btn_vision);
        btnAddVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are ignored instead of failing.
                if(mLessonsVideoViewListener!=null){
                    mLessonsVideoViewListener.addVideoClick();
                }
            }
        });
        videoRecycler = (RecyclerView) findViewById(R.id.rv_video);
    }

    private boolean canEdit;

    public void canEdit(boolean canEdit) {
        this.canEdit = canEdit;
        if(canEdit){
            btnAddVideo.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE hides the button but keeps its space in the layout.
            btnAddVideo.setVisibility(View.INVISIBLE);
        }
    }

}
