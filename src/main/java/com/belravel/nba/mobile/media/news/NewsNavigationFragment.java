/*
 * Shows previous and next story links for a news article and reports the bar's laid-out height to
 * a listener. getInstance puts serialized NewsData in the arguments, and onCreate takes the link
 * map from it. onCreateView then builds a holder for each link cell and fills it through load. A
 * click finishes the current NewsActivity and opens one for the linked story. The height is stored
 * in a static field, so a listener set later still gets the last measured value at once.
 */
package com.belravel.nba.mobile.media.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

public class NewsNavigationFragment extends YinzSupportFragment {
    /**
     * Links are looked up under the keys "Previous" and "Next"; a missing key hides that cell.
     */
    private Map<String, Link> mLinks;

    /**
     * Shared by every instance; 0 means no layout has been measured yet.
     */
    private static int height = 0;
    public static NewsNavigationHeightListener heightListener;

    View mNextLink;

    View mPreviousLink;

    private LinkHolder mNextLinkHolder;
    private LinkHolder mPreviousLinkHolder;

    /**
     * The next-link view may not exist in the inflated layout, so its click handler is attached
     * only when found.
     */
    private void bind(final View view) {
        mNextLink = view.findViewById(R.id.next_link);
        mPreviousLink = view.findViewById(R.id.previous_link);
        ButterKnife2.OnClick(view, R.id.previous_link, this::onClickPrevious);
        if (mNextLink != null) {
            ButterKnife2.OnClick(view, R.id.next_link, this::onClickNext);
        }
    }

    public static NewsNavigationFragment getInstance(NewsData data) {
        NewsNavigationFragment fragment = new NewsNavigationFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sets the object which will receive a callback when the height of the navigation bar is available.
     */
    public static void setNewsNavigationHeightListener(NewsNavigationHeightListener l) {
        heightListener = l;

        // With a stored height the new listener is called at once; otherwise it waits for the next
        // layout pass.
        if (height != 0) {
            heightListener.onNavigationHeightReceived(height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final NewsData newsData = (NewsData) getArguments().getSerializable("data");
            if (newsData != null) {
                mLinks = newsData.linkMap;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                           final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.news_navigation, container, false);
        bind(view);

        // root must be set before any bind(Link) call, because that method changes root's
        // visibility.
        mPreviousLinkHolder = new LinkHolder();
        mPreviousLinkHolder.bind(mPreviousLink);
        mPreviousLinkHolder.root = mPreviousLink;

        // Only tablets get a next holder; on phones mNextLinkHolder stays null and load skips it.
        if(Config.isTABLET) {
            mNextLinkHolder = new LinkHolder();
            mNextLinkHolder.bind(mNextLink);
            mNextLinkHolder.root = mNextLink;
            mNextLinkHolder.mNewsLinkText.setText(getResources().getString(R.string.news_link_next));
        }

        // Links that arrived in the arguments are shown now; load may also be called later with
        // new ones.
        if (mLinks != null) {
            load(mLinks);
        }

        // This listener is never removed, so every layout pass reads the height again and calls
        // the listener again. The post delays the read until the current pass ends.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.post(new Runnable() {

                    @Override
                    public void run() {
                        height = view.getHeight();

                        if (heightListener != null) {
                            heightListener.onNavigationHeightReceived(height);
                        }
                    }
                });

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void load(final Map<String, Link> links) {
        // Before the fragment is attached the call is ignored entirely, and the links are not even
        // stored.
        if (isAdded()) {
            mLinks = links;

            if (mPreviousLinkHolder != null) {
                mPreviousLinkHolder.bind(mLinks.get("Previous"));
                // The label is set after bind because bind clears it whenever the link's type is
                // not "Previous".
                mPreviousLinkHolder.mNewsLinkText.setText(getString(R.string.news_link_previous));
            }
            if (mNextLinkHolder != null) {
                mNextLinkHolder.bind(mLinks.get("Next"));
            }
        }
    }

    /**
     * A null link, from a missing map key, does nothing. Navigation happens only inside
     * NewsActivity, which finishes and starts a fresh instance for link.id.
     */
    private void navigate(Link link) {
        if (link == null) {
            return;
        }

        if(getActivity() instanceof NewsActivity) {
            getActivity().finish();
            getActivity().startActivity(NewsActivity.getIntent(getActivity(), link.id));
        }
    }

    /**
     * Clicks before any links are known are ignored.
     */
    public void onClickPrevious() {
        if (mLinks != null) {
            navigate(mLinks.get("Previous"));
        }
    }

    public void onClickNext() {
        if (mLinks != null) {
            navigate(mLinks.get("Next"));
        }
    }

    /**
     * Holds the views of one link cell. bind(View) looks up the child views and bind(Link) fills
     * them, using root, which the caller assigns.
     */
    public static class LinkHolder {

        public FontTextView mNewsLinkText;

        public FontTextView mStoryTitle;

        public FontTextView mStoryDate;

        public ImageView mPicture;

        public View root;

        private void bind(View view) {
            mNewsLinkText = view.findViewById(R.id.news_link_text);
            mStoryTitle = view.findViewById(R.id.story_title);
            mStoryDate = view.findViewById(R.id.story_date);
            mPicture = view.findViewById(R.id.picture);
        }

        private void bind(final Link link) {

            if (link == null) {
                // A missing link hides the whole cell instead of leaving stale content.
                root.setVisibility(View.GONE);
            } else {
                root.setVisibility(View.VISIBLE);

                if(!"Previous".equals(link.type)) {
                    mNewsLinkText.setText("");
                }

                if (link.timestamp != null) {
                    // Day, abbreviated month name and four-digit year in the default locale; a
                    // null timestamp leaves the earlier date text in place.
                    DateFormat format = new SimpleDateFormat("dd MMM yyyy");
                    mStoryDate.setText(format.format(link.timestamp));
                }

                mStoryTitle.setText(link.title);

                if (!TextUtils.isEmpty(link.imageUrl)) {
                    mPicture.setVisibility(View.VISIBLE);
                    // Posted so the image loads after the view is laid out, since fit() sizes the
                    // image to the view's dimensions.
                    mPicture.post(new Runnable() {

                        @Override
                        public void run() {
                            Picasso.get().load(link.imageUrl)
                                    .fit()
                                    .into(mPicture);
                        }
                    });
                } else {
                    mPicture.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Receives the bar's height in pixels, possibly several times as layout repeats.
     */
    public interface NewsNavigationHeightListener {

        public void onNavigationHeightReceived(int height);

    }
}
