/*
 * RecyclerView adapter that puts each ModelEmoji's text into the txtEmoji view of one inflated
 * item_emoji_text row. The list is held by reference and not copied, so a caller that changes it
 * must notify the adapter itself; getItemCount follows the list's size.
 */
package com.galroNor.fontchangerprostyle.QoureAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galroNor.fontchangerprostyle.QoureModel.ModelEmoji;
import com.galroNor.fontchangerprostyle.R;

import java.util.List;

/**
 * Lists emoji texts, one row each.
 */
public class EmojiTextAdapter extends RecyclerView.Adapter<EmojiTextAdapter.ViewHolder> {
    private final Context context;
    private final List<ModelEmoji> listEmoji;

    public EmojiTextAdapter(Context context, List<ModelEmoji> listEmoji) {
        this.context = context;
        this.listEmoji = listEmoji;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtEmoji.setText(listEmoji.get(position).getText_emoji_characters());
    }

    @Override
    public int getItemCount() {
        return listEmoji.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtEmoji;

        ViewHolder(View itemView) {
            super(itemView);
            // The view lookup runs once per holder, so each bind only sets the text.
            txtEmoji = itemView.findViewById(R.id.txtEmoji);
        }
    }
}
