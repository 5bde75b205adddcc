/*
 * Shows a list of strings in a RecyclerView, one row per string, using a row layout id supplied by
 * the caller. The constructor keeps the context, list and layout id. onCreateViewHolder inflates
 * that layout, ViewHolder looks up its text view once, and onBindViewHolder writes the string at
 * each position into that text view.
 */
package com.velvovan.waterTreasure.app.work_wm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.waterTreasure.R;

import java.util.List;

public class WatermarkItemAdapter extends RecyclerView.Adapter<WatermarkItemAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;
    private int mItemLayoutId;

    public WatermarkItemAdapter(Context context, List<String> data, int itemLayoutId) {
        this.mContext = context;
        this.mData = data;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without being added to it, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = mData.get(position);
        Log.d("DATA_DEBUG", "位置: " + position + ", 数据: " + content);
        holder.tvContent.setText(content);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView asks for no rows and
        // onBindViewHolder is never reached.
        int count = mData == null ? 0 : mData.size();
        Log.d("DATA_DEBUG", "总数据量: " + count);
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout given to the adapter must contain this id; otherwise tvContent is
            // null and setText in onBindViewHolder throws.
            tvContent = itemView.findViewById(R.id.tv_wm_item_content);
        }
    }
}
