/* STAND-IN: the tools jobs' additions to the stand-in developer portal (stubs/platform). */
