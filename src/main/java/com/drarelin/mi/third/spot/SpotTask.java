/*
 * Captures an action code and payload for later delivery to a SpotManager when run.
 */
package com.drarelin.mi.third.spot;

class SpotTask
  implements Runnable
{
  final int action;
  final String payload;
  final SpotManager manager;
  
  SpotTask(SpotManager manager, int action, String payload)
  {
    this.manager = manager;
    this.action = action;
    this.payload = payload;
  }

  @Override
  public void run()
  {
    // Passes the stored manager, action and payload unchanged to SpotManager.access$1900.
    SpotManager.access$1900(manager, action, payload);
  }
}
