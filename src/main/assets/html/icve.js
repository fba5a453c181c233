/*
 * Shared by the ICVE exam and homework pages. Before including this file a page sets PAGE:
 *   getter  - the stu method that returns the paper JSON (getExamInfo or getHomeworkInfo);
 *   preview - true on the read-only pages;
 *   tips    - false where the screen has no alert channel;
 *   files   - true where the screen offers stu.filePicker.
 * Answering pages define save(), which hands the current question's answer to the screen.
 * Answers, as sent: choices "0" / "0,2" (the options' SortOrder), blanks [{"SortOrder":0,"Content":"..."}], else text.
 */
var LETTERS = 'ABCDEFGHIJKLMNOPQRSTUVWXYZ';
var TYPE_NAMES = {1: '单选题', 2: '多选题', 3: '判断题', 4: '填空题', 5: '填空题', 6: '问答题', 7: '匹配题',
    8: '阅读理解', 9: '完形填空', 10: '文件作答题', 11: '视听题'};
var paper = {};
var questions = [];
var current = 0;
var answers = {};   // QuestionId -> the answer as shown now
var saved = {};     // QuestionId -> the answer the screen has
var initial = {};   // QuestionId -> the answer the paper came with

function esc(text) {
    return String(text == null ? '' : text).replace(/&/g, '&amp;').replace(/</g, '&lt;')
        .replace(/>/g, '&gt;').replace(/"/g, '&quot;');
}

function tip(text) {
    if (PAGE.tips !== false) {
        alert(JSON.stringify({type: 1, flag: false, content: text}));
    }
}

function kindOf(q) {
    var t = q.QuestionType;
    return t == 1 || t == 2 || t == 3 ? 'choice' : t == 4 || t == 5 ? 'blank' : 'text';
}

function optionsOf(q) {
    if (q.SelectContent && q.SelectContent.length) {
        return q.SelectContent;
    }
    return q.QuestionType == 3 ? [{Content: '对', SortOrder: 1}, {Content: '错', SortOrder: 0}] : [];
}

function blanksOf(value) {
    var list = value;
    if (typeof value === 'string') {
        try {
            list = JSON.parse(value);
        } catch (e) {
            return [];
        }
    }
    if (!Array.isArray(list)) {
        return [];
    }
    return list.map(function (b, i) {
        if (b === null || typeof b !== 'object') {
            return {SortOrder: i, Content: b == null ? '' : String(b)};
        }
        var order = b.SortOrder != null ? b.SortOrder : b.sortOrder != null ? b.sortOrder : i;
        var content = b.Content != null ? b.Content : b.content != null ? b.content : '';
        return {SortOrder: order, Content: String(content)};
    });
}

/** The answer a question arrives with, in the format it is sent in. */
function restore(q) {
    var a = q.StudentAnswer;
    var list = q.StudentAnswers;
    switch (kindOf(q)) {
        case 'choice':
            if (a) {
                return a.split(',').map(function (s) { return s.trim(); }).filter(Boolean).join(',');
            }
            return Array.isArray(list) ? list.join(',') : '';
        case 'blank':
            var blanks = blanksOf(a);
            if (!blanks.length) {
                blanks = blanksOf(list);
            }
            return blanks.length ? JSON.stringify(blanks) : '';
        default:
            return a || '';
    }
}

function filled(q, a) {
    if (kindOf(q) == 'blank') {
        var blanks = blanksOf(a);
        return blanks.length > 0 && blanks.every(function (b) { return b.Content.trim() !== ''; });
    }
    return String(a || '').trim() !== '';
}

function answered(q) {
    var a = answers[q.QuestionId];
    return a === initial[q.QuestionId] && q.IsFilled || filled(q, a);
}

function blankCount(q, a) {
    var n = q.SelectContent && q.SelectContent.length || 0;
    return Math.max(n, blanksOf(a).length, 1);
}

function letterOf(q, value) {
    var options = optionsOf(q);
    for (var i = 0; i < options.length; i++) {
        if (String(options[i].SortOrder) === value) {
            return LETTERS.charAt(i);
        }
    }
    return value;
}

function load() {
    var json = stu[PAGE.getter]();
    try {
        paper = json ? JSON.parse(json) : {};
    } catch (e) {
        paper = {};
        if (typeof stu.log === 'function') {
            stu.log('paper: ' + e);
        }
    }
    questions = paper.questions || [];
    questions.forEach(function (q) {
        answers[q.QuestionId] = saved[q.QuestionId] = initial[q.QuestionId] = restore(q);
    });
    show();
}

function show() {
    var box = document.getElementById('question');
    var q = questions[current];
    if (!q) {
        box.innerHTML = '<div class="empty">暂无题目</div>';
        return;
    }
    var a = answers[q.QuestionId];
    var html = '<div class="head"><span class="num">' + (current + 1) + '/' + questions.length + '</span>'
        + '<span class="type">' + esc(q.QuestionTypeName || TYPE_NAMES[q.QuestionType] || '') + '</span>'
        + (q.QuestionScore != null && q.QuestionScore !== '' ? '<span class="score">（' + esc(q.QuestionScore) + '分）</span>' : '')
        + '</div><div class="stem">' + (q.Content || esc(q.ContentText)) + '</div>';
    var off = PAGE.preview ? ' disabled' : '';
    switch (kindOf(q)) {
        case 'choice':
            var chosen = a ? a.split(',') : [];
            var input = q.QuestionType == 2 ? 'checkbox' : 'radio';
            optionsOf(q).forEach(function (o, i) {
                var value = String(o.SortOrder);
                var on = chosen.indexOf(value) >= 0;
                html += '<label class="option' + (on ? ' chosen' : '') + '"><input type="' + input + '" name="option" value="'
                    + esc(value) + '"' + (on ? ' checked' : '') + off + '>' + LETTERS.charAt(i) + '. <span class="text">'
                    + (o.Content || '') + '</span></label>';
            });
            break;
        case 'blank':
            var blanks = blanksOf(a);
            for (var i = 0; i < blankCount(q, a) && !PAGE.preview; i++) {
                html += '<label class="blank">填空' + (i + 1) + '<input type="text" value="'
                    + esc(blanks[i] ? blanks[i].Content : '') + '"></label>';
            }
            break;
        default:
            if (PAGE.preview) {
                break;
            }
            html += '<textarea placeholder="请输入答案">' + esc(a) + '</textarea>';
            if (PAGE.files && (q.QuestionType == 6 || q.QuestionType == 10)) {
                html += '<button type="button" onclick="stu.filePicker()">上传附件</button>';
            }
    }
    if (PAGE.preview) {
        html += '<div class="review"><div><span class="label">我的答案：</span>' + shown(q, a) + '</div>'
            + (q.QuestionScore != null && q.QuestionScore !== '' ? '<div><span class="label">分值：</span>' + esc(q.QuestionScore) + '分</div>' : '')
            + '</div>';
    }
    box.innerHTML = html;
}

/** The student's answer as read on a preview page. */
function shown(q, a) {
    if (!filled(q, a) && !(kindOf(q) == 'blank' && blanksOf(a).length)) {
        return '未作答';
    }
    switch (kindOf(q)) {
        case 'choice':
            return esc(a.split(',').map(function (v) { return letterOf(q, v); }).join(' '));
        case 'blank':
            return blanksOf(a).map(function (b, i) { return (i + 1) + '. ' + esc(b.Content); }).join('；');
        default:
            return esc(a).replace(/\n/g, '<br>');
    }
}

/** Reads the inputs of the current question into answers. */
function collect() {
    var q = questions[current];
    var box = document.getElementById('question');
    switch (kindOf(q)) {
        case 'choice':
            var values = [];
            Array.prototype.forEach.call(box.querySelectorAll('input[name=option]'), function (input) {
                input.parentNode.className = input.checked ? 'option chosen' : 'option';
                if (input.checked) {
                    values.push(input.value);
                }
            });
            answers[q.QuestionId] = values.join(',');
            break;
        case 'blank':
            var blanks = [];
            Array.prototype.forEach.call(box.querySelectorAll('.blank input'), function (input, i) {
                blanks.push({SortOrder: i, Content: input.value});
            });
            answers[q.QuestionId] = blanks.every(function (b) { return b.Content === ''; }) ? '' : JSON.stringify(blanks);
            break;
        default:
            answers[q.QuestionId] = box.querySelector('textarea').value;
    }
}

function go(to) {
    current = to;
    show();
    window.scrollTo(0, 0);
}

function lastQues() {
    if (!PAGE.preview) {
        save();
    }
    if (current <= 0) {
        tip('已经是第一题了');
        return;
    }
    go(current - 1);
}

function nextQues() {
    if (!PAGE.preview) {
        save();
    }
    if (current >= questions.length - 1) {
        tip('已经是最后一题了');
        return;
    }
    go(current + 1);
}

/** n: the 0-based index tapped in the answer sheet. */
function movePage(n) {
    n = parseInt(n, 10);
    if (!PAGE.preview) {
        save();
    }
    if (n >= 0 && n < questions.length) {
        go(n);
    }
}

document.addEventListener('DOMContentLoaded', function () {
    var box = document.getElementById('question');
    box.addEventListener('input', collect);
    box.addEventListener('change', collect);
    box.addEventListener('click', function (e) {
        for (var el = e.target; el && el !== box; el = el.parentNode) {
            if (el.tagName === 'A' && el.getAttribute('href')) {
                e.preventDefault();
                stu.previewStatement(el.getAttribute('href'));
                return;
            }
            if (el.tagName === 'IMG' && el.closest('.stem') && typeof stu.previewStatementImg === 'function') {
                stu.previewStatementImg(el.getAttribute('src'));
                return;
            }
        }
    });
    load();
});
