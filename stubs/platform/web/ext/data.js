/* STAND-IN: the data jobs' additions to the stand-in developer portal (stubs/platform). */
