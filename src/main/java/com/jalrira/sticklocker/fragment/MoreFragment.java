/*
 * onCreate starts the community SDK setup on a background thread through CommunityInitTask, so
 * onCreate does not wait for it. onCreateView inflates fragment_more and gives thirteen views,
 * namely four social icons, six option rows and three more entries, each its own MoreClickListener
 * bound to this fragment.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseFragment;
import com.umeng.comm.core.CommunitySDK;

public class MoreFragment extends BaseFragment {
    private static final String TAG = "V5_FRAGMENT_MORE";
    /**
     * Package-private so CommunityInitTask can assign it; it stays null until that thread has run,
     * and nothing here waits for it.
     */
    CommunitySDK communitySDK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing joins or checks this thread, so later code cannot assume the SDK is ready.
        new Thread(new CommunityInitTask(this)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ImageView imgWeibo = (ImageView) view.findViewById(R.id.more_imgWeibo);
        ImageView imgTwitter = (ImageView) view.findViewById(R.id.more_imgTwitter);
        ImageView imgGoogle = (ImageView) view.findViewById(R.id.more_imgGoogle);
        ImageView imgQQ = (ImageView) view.findViewById(R.id.more_imgQQ);
        imgWeibo.setOnClickListener(new MoreClickListener(this));
        imgTwitter.setOnClickListener(new MoreClickListener(this));
        imgGoogle.setOnClickListener(new MoreClickListener(this));
        imgQQ.setOnClickListener(new MoreClickListener(this));

        // The casts require these ids to be RelativeLayouts in fragment_more; any other view type
        // there throws ClassCastException.
        RelativeLayout clearLayout = (RelativeLayout) view.findViewById(R.id.clear_cache_layout);
        RelativeLayout votedLayout = (RelativeLayout) view.findViewById(R.id.more_vote_layout);
        RelativeLayout suggestLayout = (RelativeLayout) view.findViewById(R.id.more_suggest_layout);
        RelativeLayout versionUpdateLayout = (RelativeLayout) view.findViewById(R.id.version_update_layout);
        RelativeLayout helpLayout = (RelativeLayout) view.findViewById(R.id.help_layout);
        RelativeLayout cityLayout = (RelativeLayout) view.findViewById(R.id.city_layout);

        clearLayout.setOnClickListener(new MoreClickListener(this));
        votedLayout.setOnClickListener(new MoreClickListener(this));
        suggestLayout.setOnClickListener(new MoreClickListener(this));
        versionUpdateLayout.setOnClickListener(new MoreClickListener(this));
        helpLayout.setOnClickListener(new MoreClickListener(this));
        cityLayout.setOnClickListener(new MoreClickListener(this));
        // These three need only View.setOnClickListener, so they are wired without a cast.
        view.findViewById(R.id.more_setting).setOnClickListener(new MoreClickListener(this));
        view.findViewById(R.id.more_recommended).setOnClickListener(new MoreClickListener(this));
        view.findViewById(R.id.more_activities).setOnClickListener(new MoreClickListener(this));
        return view;
    }
}
