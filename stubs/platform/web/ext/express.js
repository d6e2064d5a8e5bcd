/* STAND-IN: the express jobs' additions to the stand-in developer portal (stubs/platform). */
