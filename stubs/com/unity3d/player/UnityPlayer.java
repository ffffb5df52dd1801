/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt here): it keeps what the
 * player's actions hand it where a caller in this package can read it.
 */
package com.unity3d.player;

public class UnityPlayer {
  boolean hookRan;
  String inputString;
  boolean softInputClosed;

  /** An action that the engine runs on its player. */
  abstract class c {
    c(byte b) {}

    abstract void a();
  }

  /** The engine's hook that an enabled soft-input action runs. */
  static void access$10800(UnityPlayer player) {
    player.hookRan = true;
  }

  void nativeSetInputString(String text) {
    inputString = text;
  }

  void nativeSoftInputClosed() {
    softInputClosed = true;
  }
}
