/*
 * Shows one WorkWatermark preview per row from its resource id and reports taps by adapter
 * position through a single listener. The list is kept by reference, not copied, so callers that
 * change it must notify the adapter.
 */
package com.velvovan.waterTreasure.app.workImageAdd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.waterTreasure.R;

import java.util.List;

/**
 * The grid of work watermark templates: each shows its preview; a tap reports its position.
 */
public class WorkWaterAdapter extends RecyclerView.Adapter<WorkWaterAdapter.Holder> {
    private final List<WorkWatermark> mData;
    /**
     * Null until set; taps before that are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public WorkWaterAdapter(List<WorkWatermark> data) {
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_water, parent, false);
        Holder holder = new Holder(view);
        // The listener is attached once per created view, not on every bind. The position is read
        // at tap time, so it follows moves, and NO_POSITION, given while a row is being removed or
        // laid out, is skipped.
        view.setOnClickListener(v -> {
            if (mListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getResId must name a drawable or mipmap resource, because it goes straight to
        // setImageResource.
        holder.mIvWater.setImageResource(mData.get(position).getResId());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mIvWater;

        Holder(View itemView) {
            super(itemView);
            mIvWater = itemView.findViewById(R.id.iv_water);
        }
    }
}
