/*
 * Shows a single-choice list of strings and reports the tapped row through a listener kept in a
 * static field. startListSelection stores the listener and then starts the screen. A tap passes
 * the row position to the listener and closes the screen. onDestroy clears the listener only when
 * the activity is really finishing, so a recreation such as a rotation keeps it.
 */
package com.im.sdk.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Single choice from a list of texts. Bundle: title, list, default_select_item_index. The chosen
 * row index (an Integer) goes to the listener and the screen closes.
 */
public class SelectionActivity extends AppCompatActivity {
    /**
     * There is only one slot, so a second startListSelection replaces the listener of an earlier
     * one.
     */
    private static OnResultReturnListener sListener;

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }

    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the title is null and the list is empty.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        setTitle(extras.getString("title"));
        ArrayList<String> items = extras.getStringArrayList("list");
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                items == null ? new ArrayList<String>() : items));
        // The default of -1 means no row starts checked.
        int selected = extras.getInt("default_select_item_index", -1);
        if (selected >= 0) {
            list.setItemChecked(selected, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (sListener != null) {
                // The int position is boxed to an Integer for the Object parameter.
                sListener.onReturn(position);
            }
            finish();
        });
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            sListener = null;
        }
    }
}
