/*
 * Declares an image-editing view that switches tool type and applies a PhotoFilter from the
 * photoeditor library. It sets text and brush colours, takes a base Bitmap, and receives adapters
 * for filters, stickers, text colours and brush colours. The model supplies only the sticker list.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.ToolType;

import io.reactivex.Observable;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface ImageBeautifyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setToolType(ToolType toolType);

        void setFilterAdapter(DefaultAdapter adapter);
        void setStickerAdapter(DefaultAdapter adapter);
        void setTextColorAdapter(DefaultAdapter adapter);

        /**
         * Takes the library's PhotoFilter value directly, so callers need no mapping of their own.
         */
        void setFilter(PhotoFilter photoFilter);

        /**
         * setTextColor and setBrushColor take a colour value, such as Color.RED.
         */
        void setTextColor(int color);

        void setBrushColor(int color);

        void addImage(Bitmap image);

        /**
         * One of four separate adapter setters; each list gets its own adapter.
         */
        void setBrushColorAdapter(DefaultAdapter adapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<StickerResp> getStickerList();
    }
}
