/*
 * Lets the user edit a WatermarkData received as the "watermarkData" extra, or an empty one when
 * none came. onCreate adds one EditText per line and one per field text, and sets the seek bar
 * from the saved transparency. On save, it rebuilds the data from the boxes, carries over the old
 * visibility map and extras, and finishes with RESULT_OK.
 */
package com.velvovan.waterTreasure.app.work_wm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.velvovan.waterTreasure.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits a work watermark: one box per list line and per fixed field, and the background's
 * transparency. Returns "updatedWatermarkData" and "mipmapResId".
 */
public class WatermarkEditActivity extends AppCompatActivity {
    /**
     * Filled in the same order as the lines, so the saved list keeps the original line order.
     */
    private final List<EditText> mLineEdits = new ArrayList<>();
    /**
     * Keyed by the field's original key, so each edited text is saved back under the same key.
     */
    private final Map<String, EditText> mFieldEdits = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_edit);
        setTitle(R.string.wm_edit_title);
        WatermarkData data = getIntent().getParcelableExtra("watermarkData");
        if (data == null) {
            data = new WatermarkData();
        }
        LinearLayout fields = findViewById(R.id.ll_fields);
        for (String line : data.getLabels()) {
            mLineEdits.add(addEdit(fields, line));
        }
        for (Map.Entry<String, String> field : data.getSpecialData().entrySet()) {
            mFieldEdits.put(field.getKey(), addEdit(fields, field.getValue()));
        }
        SeekBar transparency = findViewById(R.id.sb_transparency);
        // With no saved setting the bar starts at 50; a saved "80" starts it at 80.
        transparency.setProgress(Integer.parseInt(data.getExtraData().getOrDefault("watermark_transparency", "50")));
        // A second, effectively final reference, so the save listener lambda can capture it.
        WatermarkData old = data;
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            List<String> lines = new ArrayList<>();
            for (EditText edit : mLineEdits) {
                lines.add(edit.getText().toString());
            }
            Map<String, String> texts = new HashMap<>();
            for (Map.Entry<String, EditText> field : mFieldEdits.entrySet()) {
                texts.put(field.getKey(), field.getValue().getText().toString());
            }
            WatermarkData updated = new WatermarkData(lines, texts);
            // Shares the old visibility map rather than copying it, so lines that were hidden stay
            // hidden.
            updated.setFieldEnableStatus(old.getFieldEnableStatus());
            // Old extras are copied first and the transparency is put afterwards, so the bar's
            // current value replaces the copied one.
            updated.getExtraData().putAll(old.getExtraData());
            updated.getExtraData().put("watermark_transparency", String.valueOf(transparency.getProgress()));
            Intent result = new Intent();
            result.putExtra("updatedWatermarkData", updated);
            // Echoes the id this screen was started with (0 when none came), so the caller knows
            // which template the result belongs to.
            result.putExtra("mipmapResId", getIntent().getIntExtra("mipmapResId", 0));
            setResult(RESULT_OK, result);
            finish();
        });
    }

    private EditText addEdit(LinearLayout parent, String text) {
        EditText edit = new EditText(this);
        edit.setText(text);
        parent.addView(edit);
        return edit;
    }
}
