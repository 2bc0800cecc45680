package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hh.f_2;
import hh.j_2;

/**
 * Holder whose view is bound to no item data and is shown unchanged.
 */
public final class CMResultLineViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultLineViewHolder.Companion Companion = new CMResultLineViewHolder.Companion((f_2)null);

   public CMResultLineViewHolder(View view) {
      j_2.e(view, "view");
      super(view);
   }

   public static final class Companion {
      public Companion(f_2 marker) {
      }
   }
}
