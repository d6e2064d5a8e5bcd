/* STAND-IN: the cases jobs' additions to the stand-in developer portal (stubs/platform). */
