package com.unity3d.player;

import org.junit.Test;

/**
 * The engine's part: it runs two soft-input actions on a player and prints what the player got.
 * Run with: mvn -q test -Dtest='*Example'
 */
public class SoftInputExample {
  @Test
  public void run() {
    UnityPlayer player = new UnityPlayer();
    new SoftInputAction(player, false, "typed text", 1).a();
    print("text and close", player);

    player = new UnityPlayer();
    new SoftInputAction(player, true, null, 0).a();
    print("enabled", player);
  }

  private static void print(String action, UnityPlayer player) {
    System.out.println(action + ": input string " + player.inputString + ", soft input closed "
        + player.softInputClosed + ", hook ran " + player.hookRan);
  }
}
