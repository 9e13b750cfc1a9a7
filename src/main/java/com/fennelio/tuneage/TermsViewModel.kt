/*
 * Declares an AndroidViewModel with no state or methods of its own.
 */
package com.fennelio.tuneage

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TermsViewModel(application: Application) : AndroidViewModel(application) {

}
