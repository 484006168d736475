/*
 * Shows a paged list of on-site messages whose rows are SwipeLayouts that slide open to reveal
 * mark-read and delete buttons. getView tags each row's front layout and buttons with their entry
 * and sends all their clicks through one OnsiteMsgClickListener, which calls onItemClick,
 * onMarkReadClick or onDeleteClick. OnsiteSwipeListener keeps selectedLayouts in step with the
 * rows that are open, and closeSelectedLayouts closes and empties them. OnsiteMsgHttpCallback
 * fills items from the server page by page, while mark and delete change items locally first and
 * then inform the server.
 */
package com.branomex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.IndexListener;
import com.branomex.bean.OnsiteMsgBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.ui.activity.OnSiteMsgDetailActivity;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;
import com.branomex.view.swiplist.FrontLayout;
import com.branomex.view.swiplist.SwipeLayout;
import com.branomex.view.swiplist.SwipeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OnsiteMsgAdapter extends BaseAdapter {

    /**
     * Package-visible so OnsiteMsgHttpCallback can replace or extend it; getCount is 0 until the
     * first response.
     */
    List<OnsiteMsgBean.ListEntity> items = new ArrayList<>();
    /**
     * Rows that are swiped open. OnsiteSwipeListener adds a row on open and removes it on close.
     */
    Set<SwipeLayout> selectedLayouts = new HashSet<>();
    com.branomex.manager.http.HttpManager httpManager;
    int page = 1;
    IndexListener listener;
    private Activity activity;
    private View.OnClickListener itemClickListener = new OnsiteMsgClickListener(this);
    private SwipeListener swipeListener = new OnsiteSwipeListener(this);

    public OnsiteMsgAdapter(Activity activity, IndexListener listener) {
        this.activity = activity;
        this.listener = listener;
        httpManager = com.branomex.manager.http.HttpManager.getInstance();
        requestData();
    }

    /**
     * When a swipe row is open, the tap only closes it and no screen opens. Otherwise an unread
     * ("0") entry is marked read locally, and then the detail screen starts with request code 0
     * and the message id.
     */
    final void onItemClick(View view, OnsiteMsgBean.ListEntity listEntity) {
        if (getSelectedLayouts().size() > 0) {
            closeSelectedLayouts();
            return;
        }
        if ("0".equals(listEntity.getStatus())) {
            listEntity.setStatus("1");
            notifyDataSetChanged();
        }
        Intent intent = new Intent(activity, OnSiteMsgDetailActivity.class);
        intent.putExtra("key_intent_jump_base_data", listEntity.getMid());
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Flips the status between "0" and "1" and redraws before the request, so the button label
     * changes at once. Any other status stays as it is, but the request is still sent.
     */
    final void onMarkReadClick(View view, OnsiteMsgBean.ListEntity listEntity) {
        String status = listEntity.getStatus();
        if ("0".equals(status)) {
            listEntity.setStatus("1");
        } else if ("1".equals(status)) {
            listEntity.setStatus("0");
        }

        notifyDataSetChanged();
        String url = StringUtils.format(ApiUrls.markUrl, AppState.pendingValue, listEntity.getMid());
        httpManager.request("net_tag_request_onsite_msg_read", url, new EmptyHttpCallback(this));
    }

    /**
     * The entry is removed only when the animation ends, in DeleteAnimationListener. The clicked
     * view must carry its row's front layout under the R.id.front_layout tag, which getView sets
     * on the delete button.
     */
    final void onDeleteClick(View view, OnsiteMsgBean.ListEntity entity) {
        // The row slides from x = 0 to one full width right over 300 ms.
        TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        slideOut.setDuration(300L);
        FrontLayout frontLayout = (FrontLayout) view.getTag(R.id.front_layout);
        frontLayout.startAnimation(slideOut);
        slideOut.setAnimationListener(new DeleteAnimationListener(this, entity));
    }

    private void requestData() {
        String url = StringUtils.format(ApiUrls.msgListUrl, AppState.pendingValue, page);
        httpManager.request("net_tag_request_onsite_msg", url, new OnsiteMsgHttpCallback(this));
    }

    public OnsiteMsgBean.ListEntity getEntity(int position) {
        return items.get(position);
    }

    public void loadNextPage() {
        page++;
        requestData();
    }

    /**
     * Removes the first entry whose mid matches, redraws, and reports the remaining count through
     * onPositionChanged. It returns false, with no redraw or report, when nothing matches.
     */
    public boolean removeMessage(String mid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMid().equals(mid)) {
                items.remove(i);
                notifyDataSetChanged();
                listener.onPositionChanged(items.size());
                return true;
            }
        }
        return false;
    }

    public Set<SwipeLayout> getSelectedLayouts() {
        return selectedLayouts;
    }

    /**
     * In the for header, next() runs in the body and close() runs in the update clause, so each
     * layout is fetched and then closed. The set is cleared only after the loop rather than while
     * it is iterated.
     */
    public void closeSelectedLayouts() {
        if (selectedLayouts.size() == 0)
            return;
        SwipeLayout swipeLayout;
        for (Iterator iterator = selectedLayouts.iterator(); iterator.hasNext(); swipeLayout.close(true, false))
            swipeLayout = (SwipeLayout) iterator.next();

        selectedLayouts.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.onsite_msg_item, null);
        }
        SwipeLayout swipeLayout = (SwipeLayout) convertView;
        FrontLayout frontLayout = ViewFinder.findViewCached(swipeLayout, R.id.front_layout);
        ImageView imgView = ViewFinder.findViewCached(swipeLayout, R.id.iv_status);
        TextView titleTextView = ViewFinder.findViewCached(swipeLayout, R.id.tv_title);
        TextView timeTextView = ViewFinder.findViewCached(swipeLayout, R.id.tv_time);
        TextView contentTextView = ViewFinder.findViewCached(swipeLayout, R.id.tv_content);
        Button markButton = ViewFinder.findViewCached(swipeLayout, R.id.btn_mark_read);
        Button deleteButton = ViewFinder.findViewCached(swipeLayout, R.id.btn_delete);
        OnsiteMsgBean.ListEntity entry = items.get(position);

        // A recycled row may have been left open, so it is closed before it is bound to new data.
        swipeLayout.close(false, false);
        swipeLayout.setSwipeListener(swipeListener);

        // The unread dot keeps its space when hidden.
        imgView.setVisibility("0".equals(entry.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        titleTextView.setText(StringUtils.isBlank(entry.getTitle()) ? "unknow" : entry.getTitle());

        // addtime must be numeric seconds; it is scaled to milliseconds for formatSmartTime.
        String formatTime = com.branomex.util.DateUtils.formatSmartTime(Long.valueOf(entry.getAddtime()) * 1000);
        timeTextView.setText(StringUtils.isBlank(formatTime) ? "unknow" : formatTime);
        contentTextView.setText(StringUtils.isBlank(entry.getContent()) ? "暂无信息" : entry.getContent());

        // The label offers the opposite of the current state: an unread ("0") row offers mark as
        // read, and every other row offers mark as unread.
        markButton.setText("0".equals(entry.getStatus()) ? "标记为已读" : "标记为未读");

        // R.id.tv_title serves here only as a tag key holding the entry, which
        // OnsiteMsgClickListener reads back. The delete button also carries the front layout so
        // that onDeleteClick can animate it.
        frontLayout.setTag(R.id.tv_title, entry);
        frontLayout.setOnClickListener(itemClickListener);
        markButton.setTag(R.id.tv_title, entry);
        markButton.setOnClickListener(itemClickListener);
        deleteButton.setTag(R.id.tv_title, entry);
        deleteButton.setTag(R.id.front_layout, frontLayout);
        deleteButton.setOnClickListener(itemClickListener);
        return convertView;
    }
}
