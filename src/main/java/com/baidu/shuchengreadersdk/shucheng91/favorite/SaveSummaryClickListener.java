/*
 * Save handler of BookMarkAddDiaActivity. It puts the BM_Summary text into the activity's own
 * launch intent as the "summary" extra, sets result code 1101 with that intent, records statistics
 * event 28 and then finishes.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.statistics.StatisticsHelper;

class SaveSummaryClickListener
  implements View.OnClickListener
{
  final BookMarkAddDiaActivity activity;

  SaveSummaryClickListener(BookMarkAddDiaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = this.activity.getIntent();
    String summary = ((EditText)this.activity.findViewById(R.id.BM_Summary)).getText().toString();
    // Newlines become spaces, so "a\nb" is returned as "a b".
    localIntent.putExtra("summary", summary.replace('\n', ' '));
    this.activity.setResult(1101, localIntent);
    StatisticsHelper.record(28, 0);
    this.activity.finish();
  }
}
