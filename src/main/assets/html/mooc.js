/*
 * Shared by the MOOC question pages (moocDoingExamQuestionDetail, moocPreviewfExamQuestionDetail). Their screen
 * hands each page one question with initContent(QuestionsBean) and takes its messages through
 * prompt("js://webView?index=..&answer=..&questionType=..").
 * questionType: 1 single, 2 multiple, 3 true/false, 4/5 fill-in, 6 essay with files, 7 matching,
 * 8/9/11 sub-questions (subQuestionType "1" single, "2" multiple, "3" true/false), 10 file answer.
 * Choices are answered by position ("0", "0,2"); true/false by "1" (对) or "0" (错).
 */
var LETTERS = 'ABCDEFGHIJKLMNOPQRSTUVWXYZ';
var TYPE_NAMES = {1: '单选题', 2: '多选题', 3: '判断题', 4: '主观填空题', 5: '客观填空题', 6: '问答题', 7: '匹配题',
    8: '阅读理解', 9: '完形填空', 10: '文件作答题', 11: '听力题'};
var q = null;

function esc(text) {
    return String(text == null ? '' : text).replace(/&/g, '&amp;').replace(/</g, '&lt;')
        .replace(/>/g, '&gt;').replace(/"/g, '&quot;');
}

/** One message to the screen. */
function send(index, answer, type) {
    prompt('js://webView?index=' + encodeURIComponent(index) + '&answer=' + encodeURIComponent(answer == null ? '' : answer)
        + '&questionType=' + encodeURIComponent(type));
}

function isSubQuestions(question) {
    return question.questionType == 8 || question.questionType == 9 || question.questionType == 11;
}

/** A question's or sub-question's choices as [{text, value}]. */
function choices(list, judge) {
    if (judge) {
        return [{text: '对', value: '1'}, {text: '错', value: '0'}];
    }
    return (list || []).map(function (o, i) {
        return {text: o.content || '', value: String(i)};
    });
}

/**
 * The options as labels. chosen: the chosen values; name: the inputs' name, or '' for none; multiple: check boxes.
 */
function optionsHtml(list, chosen, name, multiple) {
    return list.map(function (o, i) {
        var on = chosen.indexOf(o.value) >= 0;
        return '<label class="option' + (on ? ' chosen' : '') + '">'
            + (name ? '<input type="' + (multiple ? 'checkbox' : 'radio') + '" name="' + name + '" value="' + o.value + '"'
                + (on ? ' checked' : '') + '>' : '')
            + LETTERS.charAt(i) + '. <span class="text">' + o.text + '</span></label>';
    }).join('');
}

function split(answer) {
    return answer == null || answer === '' ? [] : String(answer).split(',');
}

function headHtml(question) {
    return (question.bigQuestionTitle ? '<div class="big">' + esc(question.bigQuestionTitle) + '</div>' : '')
        + '<div class="head">第' + esc(question.num) + '题<span class="type">' + (TYPE_NAMES[question.questionType] || '')
        + '</span></div><div class="stem">' + (question.title || '') + '</div>';
}

/** Where a student's file is opened from. */
function docUrl(doc) {
    return doc.previewUrl || doc.docOssPreview || doc.docUrl || '';
}

/** The files of an answer; each name carries data-doc (its position), and with del a 删除 button data-del. */
function docsHtml(docs, del) {
    return '<div class="docs">' + (docs || []).map(function (doc, i) {
        return '<div class="doc">' + (del ? '<button type="button" class="del" data-del="' + i + '">删除</button>' : '')
            + '<span class="name" data-doc="' + i + '">' + esc(doc.docTitle || doc.docUrl) + '</span></div>';
    }).join('') + '</div>';
}

/** Matching rows: the question's answerList; choices: the dropdown texts of matchSelectContentList. */
function matchRows(question) {
    var contents = question.matchSelectContentList || [];
    return (question.answerList || []).map(function (row, i) {
        return row.content || (contents[i] ? contents[i].OptionContent : '') || '';
    });
}

function matchChoices(question) {
    return (question.matchSelectContentList || []).map(function (c) {
        return c.OptionSelectContent || '';
    });
}
