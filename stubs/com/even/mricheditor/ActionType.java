// Stand-in for MRichEditor (Even201314/MRichEditor, never published to a registry): the formatting features.
package com.even.mricheditor;

public enum ActionType { BOLD, ITALIC, TEXT_SIZE, LIST_UNORDERED, QUOTE, LINK }
