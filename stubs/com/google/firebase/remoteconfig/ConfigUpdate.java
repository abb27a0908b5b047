// Stand-in for Firebase Remote Config (not served): an update.
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
