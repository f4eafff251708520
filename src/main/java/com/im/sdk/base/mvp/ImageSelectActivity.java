/*
 * Builds its screen entirely in code: a bar with the title and a confirm button above a grid of
 * images loaded with Glide. The url list, span count, placeholder and cell size come from Intent
 * extras. Tapping a cell stores its url in mSelected and rebinds the grid, so only matching cells
 * get the highlight colour. Confirm returns the chosen url as the result; if nothing is chosen, it
 * finishes without setting one.
 */
package com.im.sdk.base.mvp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.im.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures to choose one from (e.g. the system avatars). Extras: title, spanCount,
 * placeholder, itemWidth, itemHeight, data (the urls), selected. "确定" returns RESULT_OK with the
 * chosen url in "data".
 */
public class ImageSelectActivity extends AppCompatActivity {
    private final List<String> mUrls = new ArrayList<>();
    private String mSelected;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Object data = intent.getSerializableExtra("data");
        // A missing extra or one that is not a List leaves the grid empty.
        if (data instanceof List) {
            mUrls.addAll((List<String>) data);
        }
        // A preset url highlights the cell with an equal url from the first bind.
        mSelected = intent.getStringExtra("selected");
        final int placeholder = intent.getIntExtra("placeholder", 0);
        // Without size extras the image is sized to its own content.
        final int itemWidth = intent.getIntExtra("itemWidth", ViewGroup.LayoutParams.WRAP_CONTENT);
        final int itemHeight = intent.getIntExtra("itemHeight", ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels; at density 3 this is 36 px for the bar, and cells get half of it, 18
        // px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("title"));
        title.setTextSize(17);
        // Zero width with weight 1 lets the title take the free space and pushes the confirm text
        // to the right end.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(this);
        ok.setText(R.string.sure);
        ok.setTextColor(getColor(R.color.colorPrimary));
        ok.setOnClickListener(v -> {
            // With no selection no result is set, so the caller receives the default
            // RESULT_CANCELED.
            if (mSelected != null) {
                setResult(RESULT_OK, new Intent().putExtra("data", mSelected));
            }
            finish();
        });
        bar.addView(ok);
        root.addView(bar);

        RecyclerView list = new RecyclerView(this);
        // spanCount defaults to 4, and 0 or a negative value is raised to 1 column.
        list.setLayoutManager(new GridLayoutManager(this, Math.max(1, intent.getIntExtra("spanCount", 4))));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
                // The image is the cell's only child, which onBindViewHolder reads back with
                // getChildAt(0).
                cell.addView(new ImageView(parent.getContext()), new FrameLayout.LayoutParams(itemWidth, itemHeight));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String url = mUrls.get(position);
                FrameLayout cell = (FrameLayout) holder.itemView;
                // The highlight uses string equality, so duplicate urls in the list are all
                // highlighted together.
                cell.setBackgroundColor(url.equals(mSelected) ? getColor(R.color.colorPrimary) : Color.TRANSPARENT);
                Glide.with(cell).load(url).placeholder(placeholder).into((ImageView) cell.getChildAt(0));
                cell.setOnClickListener(v -> {
                    mSelected = url;
                    // Rebinds every cell so the previously highlighted one loses its colour.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return mUrls.size();
            }
        });
        // Zero height with weight 1 makes the grid fill the height left below the bar.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
