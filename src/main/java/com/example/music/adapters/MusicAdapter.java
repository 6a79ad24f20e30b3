/*
 * Shows a list of track titles in a RecyclerView and marks the current track with a play or pause
 * icon. Callers supply titles through setItems and the current track through
 * setCurrentMusicPosition, and both calls trigger a full rebind. Each row is inflated from a
 * layout holding a title TextView and an indicator ImageView. On every bind the holder sets a
 * click listener that reports that row's position to the registered Callback, if one is set.
 */
package com.example.music.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.music.R;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolderItem>{
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private List<String> items = new ArrayList<>();
    private Callback callback;
    /**
     * Defaults to 0, so row 0 counts as current until set, though with isPlay false it still shows
     * the play icon.
     */
    private int currentMusicPosition;
    private boolean isPlay = false;

    public void setItems(List<String> items){
        // A null list is ignored and the previous list stays shown; otherwise the caller's list
        // object itself is kept.
        if (items != null){
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    /**
     * Меняем текущий воспроизводимый трек
     * @param currentMusicPosition - позиция нового трека в списке
     * @param isPlay - флаг проигрывания трека или паузы
     */
    public void setCurrentMusicPosition(int currentMusicPosition, boolean isPlay){
        this.currentMusicPosition = currentMusicPosition;
        this.isPlay = isPlay;
        // A full refresh is needed because both the previously current row and the new one must
        // redraw their icons.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_layout, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Callback{
        void onItemClickListener(int position);
    }

    class ViewHolderItem extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageIndicator;

        ViewHolderItem(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageIndicator = itemView.findViewById(R.id.imageView);
        }

        void bind(String item, final int position){
            textView.setText(item);

            // The listener is replaced on every bind, so recycled views report the position they
            // were last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null){
                        callback.onItemClickListener(position);
                    }
                }
            });

            // Если это текущий трек отображаем индикатор "проигрывание/пауза"
            if (position != currentMusicPosition){
                // Every row other than the current one shows the play icon, for example every row
                // but row 2 when the current position is 2.
                imageIndicator.setImageResource(R.drawable.play1_1);
            } else {
                imageIndicator.setImageResource(isPlay ? R.drawable.pause1_1 : R.drawable.play1_1);
            }
        }
    }
}
