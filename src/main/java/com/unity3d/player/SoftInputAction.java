/*
 * Holds a soft-input outcome given at construction, and a() passes it to the player: it either
 * calls access$10800 or sets the text, then may report closure.
 */
package com.unity3d.player;

final class SoftInputAction extends UnityPlayer.c {
  SoftInputAction(UnityPlayer player, boolean enabled, String text, int closeFlag) {
    player.super((byte)0);
    this.player = player;
    this.enabled = enabled;
    this.text = text;
    this.closeFlag = closeFlag;
  }

  final UnityPlayer player;
  final boolean enabled;
  final String text;
  final int closeFlag;

  @Override
  public final void a() {
    // When enabled is true, the text is ignored even if it is non-null.
    if (enabled) {
      UnityPlayer.access$10800(player);
    }
    else if (text != null) {
      player.nativeSetInputString(text);
    }
    // This check runs after either branch, and any value other than 1 skips the close notice.
    if (closeFlag == 1) {
      player.nativeSoftInputClosed();
    }
  }
}
