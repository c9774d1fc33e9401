// Stand-in for Firebase's entry object (firebase-common; Firebase cannot start here): the receiver of the
// `analytics` extension.
package com.google.firebase

object Firebase
