/*
 * Subclasses supply request(nextId) and the holders for items, headers and footers; this class
 * keeps the items and paging state and maps positions to rows. Binding the loading row calls
 * loadNext, which subscribes to request(nextId). Its result goes through appendResult, which adds
 * the items, takes the next id and end flag, and refreshes the list. Only one request runs at a
 * time, because subscription stays non-null while it is pending. reset clears everything and may
 * start over, while setResultList replaces the items with a result fetched elsewhere.
 */
package com.renrirex.bearcat.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.FeedInfoErrorLayoutBinding;
import com.renrirex.bearcat.databinding.FragmentLoadingLayoutBinding;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.model.model.ResultList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * A paged list: header rows, the items that request(nextId) brings page by page, footer rows,
 * then one status row - loading while more is to come (showing it asks for the next page), or the
 * error of the last request (a tap asks again), or the empty message of an ended empty list.
 */
public abstract class ListRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter {

    /**
     * Negative, so they never clash with type 0, which getItemViewType gives every list item.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_LOADING = -3;
    private static final int TYPE_ERROR = -4;

    private List<T> list = new ArrayList<>();
    /**
     * Sent with the next request; each result replaces it, starting from 0.
     */
    private int nextId = 0;
    /**
     * Set once a result reports the last page; it stops loadNext and, when no message is set,
     * removes the status row.
     */
    private boolean end = false;
    /**
     * Non-null turns the status row into the error row: either a failed request's message or the
     * empty message of an ended empty list.
     */
    private String errorMsg;
    /**
     * Non-null while a request is pending; both callbacks and reset clear it, so loadNext never
     * starts a second request.
     */
    private Subscription subscription;

    public abstract Observable<ResultList<T>> request(int nextId);

    protected abstract BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

    public int getHeaderViewCount() {
        return 0;
    }

    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
    }

    public int getFooterViewCount() {
        return 0;
    }

    protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the items with the given result.
     */
    public void setResultList(ResultList<T> resultList) {
        list.clear();
        // An old failure is dropped first; appendResult sets errorMsg again only if the new result
        // ends empty.
        errorMsg = null;
        appendResult(resultList);
    }

    /**
     * Drops the items and the paging state; with load, the first page is asked for at once.
     */
    public void reset(boolean load) {
        // Cancelling the pending request keeps its late answer from appending to the cleared list.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        list.clear();
        nextId = 0;
        end = false;
        errorMsg = null;
        notifyDataSetChanged();
        if (load) {
            loadNext();
        }
    }

    private void appendResult(ResultList<T> resultList) {
        // A result with no page adds nothing but still moves nextId and end forward.
        if (resultList.getList() != null) {
            list.addAll(Arrays.asList(resultList.getList()));
        }
        nextId = resultList.getNextId();
        end = resultList.isEnd();
        // Only a finished list with no items gets the empty message; ending with 3 items leaves
        // errorMsg null, so the status row disappears.
        if (end && list.isEmpty()) {
            errorMsg = resultList.getEmptyMsg();
        }
        notifyDataSetChanged();
    }

    private void loadNext() {
        if (subscription != null || end) {
            return;
        }
        Observable<ResultList<T>> observable = request(nextId);
        // A null observable starts nothing; the loading row stays and tries again the next time it
        // is bound.
        if (observable == null) {
            return;
        }
        subscription = observable.subscribe(new Action1<ResultList<T>>() {
            @Override
            public void call(ResultList<T> resultList) {
                // Cleared before appending, so the bind of the next loading row can start the
                // following page.
                subscription = null;
                appendResult(resultList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subscription = null;
                // The failure's message turns the status row into the error row until it is
                // tapped.
                errorMsg = throwable.getMessage();
                notifyDataSetChanged();
            }
        });
    }

    private boolean hasStatusRow() {
        return !end || errorMsg != null;
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 10 items, no footer and not ended gives 12 rows, and the last one is
        // the status row.
        return getHeaderViewCount() + list.size() + getFooterViewCount() + (hasStatusRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderViewCount();
        if (position < header) {
            return TYPE_HEADER;
        } else if (position < header + list.size()) {
            return 0;
        } else if (position < header + list.size() + getFooterViewCount()) {
            return TYPE_FOOTER;
        }
        // With the numbers above, position 0 is the header, positions 1 to 10 are items, and
        // position 11 is the status row.
        return errorMsg != null ? TYPE_ERROR : TYPE_LOADING;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, viewType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, viewType);
            case TYPE_LOADING:
                // Both status layouts use BaseViewHolder directly; onBindViewHolder casts their
                // bindings to the matching binding classes.
                return new BaseViewHolder<>(parent.getContext(), parent, R.layout.fragment_loading_layout);
            case TYPE_ERROR:
                return new BaseViewHolder<>(parent.getContext(), parent, R.layout.feed_info_error_layout);
            default:
                return onCreateItemViewHolder(parent.getContext(), parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int header = getHeaderViewCount();
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                // Headers come first, so the position is already header-relative.
                onBindHeaderViewHolder(holder, position);
                break;
            case TYPE_FOOTER:
                // Footers are counted from the first footer: position 12 with 1 header and 10
                // items is footer 1.
                onBindFooterViewHolder(holder, position - header - list.size());
                break;
            case TYPE_LOADING:
                ((FragmentLoadingLayoutBinding) holder.getBinding()).setLoadingMsg("正在加载...");
                // Showing the loading row is what fetches the next page; loadNext ignores the call
                // while a request is pending or the list has ended.
                loadNext();
                break;
            case TYPE_ERROR:
                ((FeedInfoErrorLayoutBinding) holder.getBinding()).setErrorMsg(errorMsg);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a failed request can be retried: clearing errorMsg brings back the
                        // loading row, whose bind calls loadNext. An ended list keeps its empty
                        // message.
                        if (!end) {
                            errorMsg = null;
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            default:
                onBindItemViewHolder(holder, position - header);
                break;
        }
    }
}
