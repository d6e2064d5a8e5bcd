/* STAND-IN: the ui jobs' additions to the stand-in developer portal (stubs/platform). */
