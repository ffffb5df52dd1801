/*
 * Checks soft-input actions against a fresh UnityPlayer per test, reading the fields it records:
 * with the flag off and text given, the text arrives and input is marked closed; with the flag on,
 * only the hook runs; null text with the flag off changes nothing.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoftInputActionTest {
  private final UnityPlayer player = new UnityPlayer();

  @Test
  public void textGoesToThePlayerAndCloseIsReported() {
    new SoftInputAction(player, false, "hello", 1).a();
    assertEquals("hello", player.inputString);
    assertTrue(player.softInputClosed);
    assertFalse(player.hookRan);
  }

  @Test
  public void enabledRunsTheHookAndSendsNoText() {
    new SoftInputAction(player, true, "hello", 0).a();
    assertTrue(player.hookRan);
    assertNull(player.inputString);
    assertFalse(player.softInputClosed);
  }

  @Test
  public void nullTextSendsNothing() {
    new SoftInputAction(player, false, null, 2).a();
    assertFalse(player.hookRan);
    assertNull(player.inputString);
    assertFalse(player.softInputClosed);
  }
}
