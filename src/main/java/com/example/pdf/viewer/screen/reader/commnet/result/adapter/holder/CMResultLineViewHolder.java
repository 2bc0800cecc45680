/*
 * Holds a divider row in the comment result list. It carries no data and binds nothing, so the
 * view it receives is shown as inflated.
 */
package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CMResultLineViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultLineViewHolder.Companion Companion = new CMResultLineViewHolder.Companion((DefaultConstructorMarker)null);

   public CMResultLineViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
