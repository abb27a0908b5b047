// Stand-in for the UMP consent SDK (not served): the privacy-options requirement, spelled with `$` by the code.
package com.google.android.ump;

public enum ConsentInformation$PrivacyOptionsRequirementStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
