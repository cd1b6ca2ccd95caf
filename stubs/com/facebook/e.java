package com.facebook;

/** Stand-in for Facebook's access token tracker: GameChannel keeps a field of this type and calls nothing on it. */
public abstract class e {
}
