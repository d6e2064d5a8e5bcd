/* STAND-IN: the decision jobs' additions to the stand-in developer portal (stubs/platform). */
