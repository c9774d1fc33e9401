package com.evtavo.diagnosebase.ui

import androidx.fragment.app.Fragment

/**
 * The engine's left-hand system list (onDiagnoseLeftSystemListWindows). The session builds it with its arguments
 * ("enable", "index", "data") only when no screen takes the list updates (mUpdateCallbackEx), and shows it nowhere,
 * so it has no view of its own.
 */
class LeftSystemStatusFragment : Fragment()
