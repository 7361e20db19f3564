package com.supersdk.application;

import android.app.Application;

/** Stand-in for the host aggregator's Application base class; the game's Application extends it. */
public class SuperApplication extends Application {
}
