/* STAND-IN: the technical jobs' additions to the stand-in developer portal (stubs/platform). */
