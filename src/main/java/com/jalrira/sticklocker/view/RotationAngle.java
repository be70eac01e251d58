/*
 * Four rotations in right-angle steps, from 0 through 270 degrees.
 */
package com.jalrira.sticklocker.view;

public enum RotationAngle {
  rotate_0, rotate_90, rotate_180, rotate_270
}
