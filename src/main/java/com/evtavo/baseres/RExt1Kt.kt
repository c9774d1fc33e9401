package com.evtavo.baseres
