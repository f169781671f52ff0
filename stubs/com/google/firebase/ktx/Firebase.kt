// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx): the object that the
// ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
