package com.brasavia.classroom.interaction.model;

/**
 * Interaction kinds. Rand and RandEnd are separate values marking the start and end of one
 * operation.
 */
public enum InteractionType {
    None,
    QuickAnswer,
    ChoiceAnswer,
    JudgeAnswer,
    SubjectAnswerWithShot,
    BlankfillingAnswer,
    Share,
    Rand,//抽屏 start
    RandEnd,//抽屏 end
    H5
}
