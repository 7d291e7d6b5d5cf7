// Stand-in for Google's consent SDK ConsentForm, which no registry here serves: MainActivity only
// declares a field of this type, so it has no members.
package com.google.ads.consent;

public class ConsentForm {
}
