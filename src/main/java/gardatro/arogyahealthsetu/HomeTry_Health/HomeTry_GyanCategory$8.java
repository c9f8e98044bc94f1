package gardatro.arogyahealthsetu.HomeTry_Health;

import android.content.DialogInterface;

/**
 * Dialog button listener. Every click throws NullPointerException, because throw null does.
 */
public class HomeTry_GyanCategory$8
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    throw null;
  }
}
